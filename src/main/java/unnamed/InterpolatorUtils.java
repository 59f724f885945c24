/*
 * Holds animation interpolators and linear interpolation helpers. The interpolators are built once
 * when the class loads and are then shared by every caller through static fields.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorUtils {
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final BezierInterpolator easeInterpolator;
   public static final BezierInterpolator easeOutInterpolator;
   public static final BezierInterpolator easeInOutInterpolator;
   public static final DecelerateInterpolator decelerateInterpolator;

   static {
      easeInterpolator = new BezierInterpolator(BezierInterpolator.EASE_VALUES);
      easeOutInterpolator = new BezierInterpolator(BezierInterpolator.EASE_OUT_VALUES);
      easeInOutInterpolator = new BezierInterpolator(BezierInterpolator.EASE_IN_OUT_VALUES);
      decelerateInterpolator = new DecelerateInterpolator();
   }

   /**
    * Fraction 0 gives startValue and 1 gives endValue; fractions outside 0 to 1 extrapolate, so
    * lerp(10, 20, 1.5) is 25.
    */
   public static float lerp(float startValue, float endValue, float fraction) {
      return (endValue - startValue) * fraction + startValue;
   }

   // Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamping outside the range.
   public static float lerpClamped(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
      // Example: lerpClamped(0, 100, 0.2, 0.6, 0.4) rescales 0.4 to 0.5 and returns 50. When
      // startFraction equals endFraction, the two early returns cover every fraction, so no
      // division by zero happens.
      return fraction <= startFraction?startValue:(fraction >= endFraction?endValue:lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction)));
   }

   public static int lerpInt(int startValue, float fraction, int endValue) {
      // Only the scaled difference is rounded, so lerpInt(10, 0.25, 13) gives round(0.75) = 1,
      // plus 10, which is 11. The fraction is the middle argument.
      return Math.round((float)(endValue - startValue) * fraction) + startValue;
   }
}
