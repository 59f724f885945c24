/*
 * Runnable that slides the U view of an ActionBarOverlayLayout vertically. Kind 0 animates U back
 * to translationY 0, and any other kind moves it up by its own full height. Each run first calls
 * h() on the layout, then stores the new ViewPropertyAnimator in q0, with r0 attached as its
 * listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarSlideTask implements Runnable {

    public final int kind;

    public final ActionBarOverlayLayout layout;

    public ActionBarSlideTask(ActionBarOverlayLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind except 0 takes the upward path. For example, with U 56 px high it animates to
        // translationY -56.
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.q0 = actionBarOverlayLayout.U.animate().translationY(0.0f).setListener(actionBarOverlayLayout.r0);
                break;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                actionBarOverlayLayout2.h();
                actionBarOverlayLayout2.q0 = actionBarOverlayLayout2.U.animate().translationY(-actionBarOverlayLayout2.U.getHeight()).setListener(actionBarOverlayLayout2.r0);
                break;
        }
    }
}
