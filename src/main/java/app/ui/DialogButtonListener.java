/*
 * Shared click handler for the dialog's two buttons that picks its action by index. Play passes
 * the word's name to the adapter's playSound, and copy passes mTrans to copyToClipboard. The
 * target is cast to DetailDialog on each click, so it must always be one.
 */
package app.ui;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
   // 0 for the play button, 1 for the copy button
   public final int index;
   public final Object target;

   public DialogButtonListener(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      if (this.index != 0) {
         if (this.index != 1) {
            throw null;
         } else {
            ((DetailDialog)this.target).adapter.copyToClipboard(((DetailDialog)this.target).word.mTrans);
         }
      } else {
         ((DetailDialog)this.target).adapter.playSound(((DetailDialog)this.target).word.name);
      }
   }
}
