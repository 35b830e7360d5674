/*
 * Opens a dialog for one word when its row is tapped: it inflates detail_dialog and shows it in an
 * AlertDialog with a CLOSE button. It then fills in the mTrans and eTrans text, loads a drawable
 * named by the word's name and wires the play and copy buttons through DialogButtonListener.
 * Filling the views after show() still works because they belong to the inflated view the dialog
 * already holds.
 */
package app.ui;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.CategoryData;

import com.mk.ksitetaqn.R;

public final class DetailDialog implements View.OnClickListener {
   public final WordAdapter adapter;
   public final CategoryData word;

   public DetailDialog(WordAdapter adapter, CategoryData word) {
      this.adapter = adapter;
      this.word = word;
   }

   @Override
   public final void onClick(View view) {
      System.out.println(this.word.name);
      View dialogView = LayoutInflater.from(this.adapter.context).inflate(R.layout.detail_dialog, null);

      (new AlertDialog.Builder(this.adapter.context)).setView(dialogView).setPositiveButton("CLOSE", null).show();
      ((TextView)dialogView.findViewById(R.id.dialog_mTrans)).setText(this.word.mTrans);
      ((TextView)dialogView.findViewById(R.id.dialog_eTrans)).setText(this.word.eTrans);
      ((ImageView)dialogView.findViewById(R.id.dialog_image)).setImageURI(Uri.parse("android.resource://com.mk.ksitetaqn/drawable/" + this.word.name));
      ((ImageView)dialogView.findViewById(R.id.dialog_playBtn)).setOnClickListener(new DialogButtonListener(0, this));
      ((ImageView)dialogView.findViewById(R.id.dialog_copyBtn)).setOnClickListener(new DialogButtonListener(1, this));
   }
}
