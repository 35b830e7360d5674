/*
 * Shows categories in a RecyclerView. Each row is inflated from category_list_item and gets an
 * icon looked up by the item's name and the item's title as text. A tap is reported by passing the
 * item's id to the listener given at construction. The list is read on every bind and count call,
 * so it must not change without notifying the adapter.
 */
package app.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryRegistry.CategoryItem;

import com.mk.ksitetaqn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
   public final List<CategoryItem> items;
   public final Function1<String, Unit> listener;

   @SuppressWarnings("unchecked")
   public CategoryAdapter(List<CategoryItem> items, Function1<? super String, Unit> listener) {
      super();
      this.items = items;
      // The unchecked cast only narrows the declared type of the wildcard listener so it can be
      // stored; invoke still receives a String.
      this.listener = (Function1<String, Unit>)listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder)holder;
      CategoryItem item = this.items.get(position);
      // The icon URI joins a fixed drawable prefix with the name, so a name of "food" looks for
      // the drawable ic_caticon_food.
      View itemView = viewHolder.itemView;
      ((ImageView)itemView.findViewById(R.id.category_image)).setImageURI(Uri.parse("android.resource://com.mk.ksitetaqn/drawable/ic_caticon_" + item.name));
      TextView nameView = itemView.findViewById(R.id.category_name);
      nameView.setText(item.title);
      // A new listener is set on each bind because recycled views would otherwise keep the
      // listener of the item they showed before.
      viewHolder.itemView.setOnClickListener(new CategoryClickListener(this, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
      return new CategoryAdapter.CategoryViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public CategoryViewHolder(View view) {
         super(view);
      }
   }
}
