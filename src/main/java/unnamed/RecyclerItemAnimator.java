/*
 * Base for RecyclerView item animators. It holds the per-kind durations and the pending
 * animations, and lets subclasses schedule animations. When an animation finishes, endAnimation
 * makes the holder recyclable again, breaks its old/new pairing and removes a hidden item view
 * from the RecyclerView. This work happens only while a RecyclerCallback listener is attached.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerItemAnimator {
    public RecyclerCallback listener;
    public ArrayList pendingAnimations;
    public long addDuration;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;

    public abstract void runPendingAnimations();

    public abstract boolean animateChange(ViewHolderBase oldHolder, ViewHolderBase newHolder, HolderInfo preInfo, HolderInfo postInfo);

    public abstract void animateRemove(ViewHolderBase holder);

    public abstract boolean isRunning();

    /**
     * Ignored holders and holders with flag 4 set are skipped. Otherwise the holder goes to its
     * owning RecyclerView's E method, if it still has an owner.
     */
    public static void recycleIfDetached(ViewHolderBase viewHolder) {
        if (!viewHolder.isIgnored() && (viewHolder.flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.ownerRecyclerView;
            if (recyclerView != null) {
                recyclerView.E(viewHolder);
            }
        }
    }

    public final void endAnimation(ViewHolderBase viewHolder) {
        boolean shown;
        // Nothing happens until a listener ties this animator to a RecyclerView.
        if (listener != null) {
            RecyclerView recyclerView = listener.recyclerView;
            View view = viewHolder.itemView;
            viewHolder.setRecyclable(true);
            // The old-holder link is dropped only when there is no new holder. The new-holder link
            // is always cleared.
            if (viewHolder.pairedOldHolder != null && viewHolder.pairedNewHolder == null) {
                viewHolder.pairedOldHolder = null;
            }
            viewHolder.pairedNewHolder = null;
            // Holders with flag 16 set keep their view in place.
            if ((viewHolder.flags & 16) == 0) {
                ViewRecycler recycler = recyclerView.i;
                // The view-removal work below is bracketed by a0 before and b0 after. b0 receives
                // whether the view was left in place.
                recyclerView.a0();
                ChildViewHelper schedulers = recyclerView.V;
                IndexBitSet hiddenViewsChildHelper = (IndexBitSet) schedulers.hiddenFlags;
                RecyclerCallback childHelper = (RecyclerCallback) schedulers.callback;
                // A child marked hidden in the bit set is unmarked, unhidden and removed at its
                // index. A visible child is left alone. A view that is no longer a child is only
                // unhidden, and still counts as removed.
                int index = childHelper.recyclerView.indexOfChild(view);
                if (index != -1) {
                    if (hiddenViewsChildHelper.get(index)) {
                        hiddenViewsChildHelper.remove(index);
                        schedulers.unhideView(view);
                        childHelper.removeViewAt(index);
                        shown = true;
                    } else {
                        shown = false;
                    }
                } else {
                    schedulers.unhideView(view);
                    shown = true;
                }
                // A removed view's holder is taken out of scrap and recycled.
                if (shown) {
                    ViewHolderBase holder = RecyclerView.H(view);
                    recycler.unscrapView(holder);
                    recycler.recycleHolder(holder);
                }
                recyclerView.b0(!shown);
                // A view left in place but temporarily detached is removed as a detached view,
                // without an animation.
                if (!shown && viewHolder.isTemporarilyDetached()) {
                    recyclerView.removeDetachedView(view, false);
                }
            }
        }
    }
}
