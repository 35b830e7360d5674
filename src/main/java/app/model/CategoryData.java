/*
 * Mutable holder of a name and two strings, eTrans and mTrans. Equality and hashing cover all
 * three fields and treat null safely, while toString shows only the name.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryData {
   public String eTrans;
   public String mTrans;
   public String name;

   public CategoryData(String eTrans, String mTrans, String name) {
      this.eTrans = eTrans;
      this.mTrans = mTrans;
      this.name = name;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CategoryData) {
            CategoryData data = (CategoryData)other;
            if (Intrinsics.areEqual(this.eTrans, data.eTrans) && Intrinsics.areEqual(this.mTrans, data.mTrans) && Intrinsics.areEqual(this.name, data.name)) {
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
      String value = this.eTrans;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // Folds the fields with multiplier 31 as (h(eTrans)*31 + h(mTrans))*31 + h(name), where a
      // null field adds 0. The fields are public and mutable, so changing one after the object is
      // used as a map key changes its hash.
      int partial = hash * 31;
      value = this.mTrans;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      int combined = (partial + hash) * 31;
      value = this.name;
      hash = 0;
      if (value != null) {
         hash = value.hashCode();
      }

      return combined + hash;
   }

   @Override
   public String toString() {
      // Anything that displays this object through toString shows the name alone, which may be
      // null.
      return this.name;
   }
}
