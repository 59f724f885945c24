/*
 * Feeds process-wide start and resume state from activity callbacks into a shared
 * `ProcessLifecycleTracker`. Pauses lower `resumedCount` and, when it reaches zero, post the
 * tracker's delayed pause runnable. Stops lower `startedCount` and dispatch ON_STOP once none are
 * started after a pause was dispatched. The increments come from a `ProcessVisibilityCallbacks`
 * registered on each activity before it is created.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {

    /**
     * Every callback reads and writes this tracker's counters and flags, so all of them share one
     * state.
     */
    final ProcessLifecycleTracker owner;

    public ProcessLifecycleCallbacks(ProcessLifecycleTracker tracker) {
        owner = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below API 29 the listener is passed through the report fragment, found by its fixed tag.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.MARKER;
            Fragment fragment = activity
                            .getFragmentManager()
                            .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");

            // getClass throws NullPointerException if no fragment with that tag exists when the
            // activity is created.
            fragment.getClass();
            ((LifecycleReportFragment) fragment).processListener = owner.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        // At zero, pause handling is posted 700 ms later instead of running at once.
        tracker.resumedCount--;
        if (tracker.resumedCount == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            handler.postDelayed(tracker.delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // onActivityPreCreated is only delivered on API 29 and above, so this registration path
        // covers those versions.
        activity.getClass();
        // Post-start and post-resume events are observed on the activity itself.
        LifecycleCallbacksCompat.register(activity, new ProcessVisibilityCallbacks(owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        // For example, two started activities going to one stopped leaves n = 1, and no event is
        // dispatched.
        int n = tracker.startedCount - 1;
        tracker.startedCount = n;
        // Setting stopDispatched lets the next first start dispatch ON_START again.
        if (n == 0 && tracker.pauseDispatched) {
            tracker.registry.dispatch(LifecycleEvent.ON_STOP);
            tracker.stopDispatched = true;
        }
    }
}
