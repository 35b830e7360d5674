/*
 * Builds a fixed category list once, when the class is first loaded, from three parallel lists in
 * CategoriesFragment. It offers the categories both in order and through a lookup map. Position i
 * yields one CategoryItem from categoryNames[i], categoryTitles[i] and categoryIds[i]. The static
 * fields are filled only in this initializer, so they reflect those lists as they were at first
 * access.
 */
package app.model;

import com.mk.ksitetaqn.CategoriesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryRegistry {
   public static final List<CategoryItem> items;
   // Items keyed by both name and id
   public static final Map<String, CategoryItem> itemMap;
   public static final CategoryRegistry INSTANCE;
   /**
    * The count comes from categoryTitles; the other two lists must be at least this long or the
    * loop throws IndexOutOfBoundsException.
    */
   public static final int count;

   static {
      INSTANCE = new CategoryRegistry();
      items = new ArrayList<>();
      itemMap = new HashMap<>();
      count = CategoriesFragment.categoryTitles.size();

      for(int position = 0; position < count; ++position) {
         String name = CategoriesFragment.categoryNames.get(position);
         String title = CategoriesFragment.categoryTitles.get(position);
         String id = CategoriesFragment.categoryIds.get(position);
         CategoryItem item = new CategoryItem(name, title, id);
         items.add(item);
         // Names and ids share one map, so two equal names, or a name equal to another item's id,
         // leave only the entry put last.
         itemMap.put(item.name, item);
         itemMap.put(item.id, item);
      }

   }

   /**
    * Immutable triple of name, title and id. equals and hashCode follow the same null-safe,
    * 31-based scheme as CategoryData, while toString gives the id.
    */
   public static final class CategoryItem {
      public final String name;
      public final String title;
      public final String id;

      public CategoryItem(String name, String title, String id) {
         this.name = name;
         this.title = title;
         this.id = id;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof CategoryItem) {
               CategoryItem item = (CategoryItem)other;
               if (Intrinsics.areEqual(this.name, item.name) && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.id, item.id)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         String value = this.name;
         int hash;
         if (value != null) {
            hash = value.hashCode();
         } else {
            hash = 0;
         }

         int partial = hash * 31;
         value = this.title;
         if (value != null) {
            hash = value.hashCode();
         } else {
            hash = 0;
         }

         int combined = (partial + hash) * 31;
         value = this.id;
         hash = 0;
         if (value != null) {
            hash = value.hashCode();
         }

         return combined + hash;
      }

      @Override
      public String toString() {
         return this.id;
      }
   }
}
