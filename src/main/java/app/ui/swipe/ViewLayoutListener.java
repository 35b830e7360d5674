/*
 * Callback that receives a view's new bounds after layout changes.
 */
package app.ui.swipe;

import android.view.View;

public interface ViewLayoutListener {

  void onLayoutChange(View v, int left, int top, int right, int bottom);

}
