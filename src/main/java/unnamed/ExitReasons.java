/*
 * Lists this app's recorded process exit reasons; null package means the caller's own, and zero
 * pid and maxNum mean no filter or limit.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public abstract class ExitReasons {
    public static List getExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
