/*
 * Raises a shared `ProcessLifecycleTracker`'s counts after each activity starts or resumes, the
 * counterpart of the decrements in `ProcessLifecycleCallbacks`.
 */
package unnamed;

import android.app.Activity;

public final class ProcessVisibilityCallbacks extends ActivityCallbacksAdapter {

    final ProcessLifecycleTracker owner;

    public ProcessVisibilityCallbacks(ProcessLifecycleTracker tracker) {
        owner = tracker;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        // Resume accounting is left to the tracker's activityResumed method.
        owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        int n = tracker.startedCount + 1;
        tracker.startedCount = n;
        // ON_START is dispatched only when this is the sole started activity and a stop was
        // dispatched before; clearing the flag stops it from repeating.
        if (n == 1 && tracker.stopDispatched) {
            tracker.registry.dispatch(LifecycleEvent.ON_START);
            tracker.stopDispatched = false;
        }
    }
}
