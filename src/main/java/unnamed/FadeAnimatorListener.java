/*
 * Reacts to the end of a ScrollbarFader's fade animation, moving the fader to its hidden or fully
 * visible state unless the run was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final ScrollbarFader owner;
    /**
     * Set on cancel so that the end callback which follows a cancel is ignored once.
     */
    public boolean cancelled = false;

    public FadeAnimatorListener(ScrollbarFader fader) {
        this.owner = fader;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            this.cancelled = false;
            return;
        }
        ScrollbarFader fader = this.owner;
        // An animated value of 0 means the fade ended fully transparent, so the fader goes to
        // state 0. Any other end value sets animation state 2 and redraws the host view.
        if (((Float) fader.fadeAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            fader.animationState = 0;
            fader.setState(0);
            return;
        }
        fader.animationState = 2;
        fader.hostView.invalidate();
    }
}
