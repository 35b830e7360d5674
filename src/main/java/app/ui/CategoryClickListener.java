/*
 * Forwards a row tap to the adapter's listener with the tapped item's id. The item is fixed when
 * the listener is created at bind time.
 */
package app.ui;

import android.view.View;

import app.model.CategoryRegistry.CategoryItem;

public final class CategoryClickListener implements View.OnClickListener {
   public final CategoryAdapter adapter;
   public final CategoryItem item;

   public CategoryClickListener(CategoryAdapter adapter, CategoryItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.listener.invoke(this.item.id);
   }
}
