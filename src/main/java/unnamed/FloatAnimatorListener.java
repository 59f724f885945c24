/*
 * Animator update listener that passes each frame's animated float, together with the fixed target
 * value given at construction, to AnimatedFloatTarget.onValueAnimated.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedFloatTarget target;
    public final float targetValue;

    public FloatAnimatorListener(AnimatedFloatTarget animatedFloatTarget, float f) {
        this.target = animatedFloatTarget;
        this.targetValue = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        this.target.onValueAnimated(f, this.targetValue);
    }
}
