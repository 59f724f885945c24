/*
 * Cleans up after a list item's translation animation. On cancel it resets to zero whichever of
 * the X and Y translations the move used. On end it detaches itself from the animator and tells
 * the owning ListItemAnimator that the holder is finished. It then drops the holder from the
 * running set and asks the animator to report completion if nothing else is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener extends AnimatorListenerAdapter {


    public AnimatorEndListener(ListItemAnimator rv, ViewHolderBase viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        super();
        this.recycler = rv;
        this.holder = viewHolder;
        this.translateHorizontal = deltaX;
        this.target = view;
        this.translateVertical = deltaY;
        this.animator = animation;
    }

    public final ListItemAnimator recycler;
    public final ViewHolderBase holder;
    public final int translateHorizontal;
    public final View target;
    public final int translateVertical;
    public final ViewPropertyAnimator animator;


    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only an axis with a nonzero delta was moved, so only that axis is reset.
        if (this.translateHorizontal != 0) {
            this.target.setTranslationX(0.0F);
        }

        if (this.translateVertical != 0) {
            this.target.setTranslationY(0.0F);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching first stops a later animation on the same view's ViewPropertyAnimator from
        // calling back into this listener.
        this.animator.setListener(null);
        ListItemAnimator recycler = this.recycler;
        var holder = this.holder;
        recycler.finishAnimation(holder);

        // The holder leaves runningAnimations before the idle check, so that check sees the
        // updated set.
        recycler.runningAnimations.remove(holder);
        recycler.dispatchFinishedIfIdle();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.recycler.getClass();
    }
}
