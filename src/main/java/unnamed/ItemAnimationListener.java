/*
 * Completes item animations for a host: on end it detaches itself from the animator, reports the
 * holder finished, removes it from an in-progress set and calls the host's
 * dispatchFinishedWhenDone. Kind 0 uses activeAnimations and resets alpha on end; kind 1 uses
 * activeChanges and resets alpha only on cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimationHost owner;
    public final ViewHolderBase holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    /**
     * Animator before view selects kind 0.
     */
    public ItemAnimationListener(AnimationHost owner, ViewHolderBase holder, ViewPropertyAnimator animator, View view) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    /**
     * View before animator selects kind 1; both constructors take the same types, so argument
     * order alone decides.
     */
    public ItemAnimationListener(AnimationHost animationHost, ViewHolderBase viewHolderBase, View view, ViewPropertyAnimator animation) {
        this.kind = 1;
        this.owner = animationHost;
        this.holder = viewHolderBase;
        this.view = view;
        this.animator = animation;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        ViewHolderBase viewHolderBase = this.holder;
        AnimationHost owner = this.owner;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch (i) {
            case 0:
                // Clearing the listener first stops this object from firing again if the same
                // ViewPropertyAnimator is reused for the view.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                owner.dispatchFinished(viewHolderBase);
                owner.activeAnimations.remove(viewHolderBase);
                owner.dispatchFinishedWhenDone();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                owner.dispatchFinished(viewHolderBase);
                owner.activeChanges.remove(viewHolderBase);
                owner.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Only a null check on the host; start needs no other work for either kind.
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Kind 1 restores alpha on cancel; onAnimationEnd still follows a cancel, which then
        // finishes the bookkeeping.
        switch (this.kind) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
