/*
 * Wraps four back-gesture handlers into one platform OnBackInvokedCallback via a shared instance.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackHelper {
    public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();

    public final OnBackInvokedCallback createCallback(ConnectionBlock onBackStarted, ConnectionBlock onBackInvoked, QueueTask onBackCancelled, QueueTask onBackProgressed) {
        // getClass() only throws NullPointerException for a null handler, so a missing one fails
        // here, not during a gesture.
        onBackStarted.getClass();
        onBackInvoked.getClass();
        onBackCancelled.getClass();
        onBackProgressed.getClass();
        return new BackCallbackImpl(onBackStarted, onBackInvoked, onBackCancelled, onBackProgressed);
    }
}
