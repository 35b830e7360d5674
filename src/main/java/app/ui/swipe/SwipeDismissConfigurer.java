package app.ui.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissConfigurer {

  public SwipeDismissConfigurer(SwipeDismissBehavior<?> behavior) {
    // Clamped swipe thresholds and the default swipe direction
    behavior.setStartAlphaSwipeDistance(0.1F);
    behavior.setEndAlphaSwipeDistance(0.6F);
    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
  }

}
