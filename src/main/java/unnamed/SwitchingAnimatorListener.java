/*
 * One animator listener class whose kind chooses what each callback does to target: 0
 * ActionBarOverlayLayout, 1 TintedDrawable, 2 OverlayHost, 3 AnimatedIndicator, 4
 * FocusRingDrawable, 5 AnimationTarget, 6 AnimationHooks. The target is cast at callback time, so
 * a kind paired with the wrong target type fails with ClassCastException only when the animation
 * fires. A kind with no case in a callback falls through to the empty AnimatorListenerAdapter
 * method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    /**
     * Builds a kind 6 listener that forwards start, end and cancel to hooks.
     */
    public SwitchingAnimatorListener(AnimationHooks hooks, View view) {
        super();
        this.kind = 6;
        this.target = hooks;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // For kind 0, cancel and end run the same two resets.
                actionBarOverlayLayout.q0 = null;
                actionBarOverlayLayout.d0 = false;
                return;
            case 4:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                // invalidateSelf schedules a redraw after the field change.
                focusRingDrawable.d0 = 1.0F;
                focusRingDrawable.invalidateSelf();
                return;
            case 6:
                ((AnimationHooks) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.q0 = null;
                actionBarOverlayLayout.d0 = false;
                return;
            case 1:
                TintedDrawable drawable = (TintedDrawable) this.target;
                // Iterates over a copy, so changes made to drawable.entries during the loop do not
                // disturb it. Each non-null tint list is applied in order, so the last one wins.
                for (Object entry : new ArrayList(drawable.entries)) {
                    ColorStateList tintList = ((TintEntry) entry).source.tintList;
                    if (tintList != null) {
                        drawable.setTintList(tintList);
                    }
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                OverlayHost host = (OverlayHost) this.target;
                // If no host view is found, nothing is removed and the overlay drawables stay on
                // the overlay.
                View hostView = ViewLookup.findHostView(host);
                ViewOverlay viewOverlay = hostView != null ? hostView.getOverlay() : null;
                if (viewOverlay != null) {
                    ArrayList arrayList = host.overlayDrawables;
                    int size = arrayList.size();
                    // Removes each overlay drawable by index; the host's list itself is not
                    // cleared.
                    for (int i = 0; i < size; i++) {
                        Object obj = arrayList.get(i);
                        viewOverlay.remove((OverlayDrawable) obj);
                    }
                    return;
                }
                return;
            case 3:
                AnimatedIndicator indicator = (AnimatedIndicator) this.target;
                indicator.prepare();
                indicator.animator.start();
                return;
            case 5:
                ((AnimationTarget) this.target).onAnimationDone();
                // Detaching inside onAnimationEnd means onAnimationDone runs once; a later restart
                // of the animator will not call it again.
                animator.removeListener(this);
                return;
            case 6:
                ((AnimationHooks) this.target).onEnd();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintedDrawable drawable = (TintedDrawable) this.target;
                Iterator it = new ArrayList(drawable.entries).iterator();
                while (it.hasNext()) {
                    TintSource source = ((TintEntry) it.next()).source;
                    ColorStateList tintList = source.tintList;
                    if (tintList != null) {
                        // On start, each entry's tint list is resolved for its stateSet, falling
                        // back to the default color, and applied as a single color.
                        drawable.setTint(tintList.getColorForState(source.stateSet, tintList.getDefaultColor()));
                    }
                }
                return;
            case 6:
                ((AnimationHooks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * General form: kind picks the branch, and obj must match the type that kind casts target to.
     */
    public SwitchingAnimatorListener(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
