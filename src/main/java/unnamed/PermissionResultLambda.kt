/*
 * Handles the yes-or-no answer to the notification prompt; a denial does nothing at all.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.telmelix.smokingtracker.activity.MainActivity

/**
 * The answer to MainActivity's notification permission prompt (kind 5, the only one used):
 * when granted, the notification channel is created and the hourly work scheduled.
 */
class PermissionResultLambda(private val activity: MainActivity, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // The channel is created only when permission was granted, and creating a channel
            // whose id already exists does not add a second one.
            val channel = NotificationChannel("smoking_tracker_channel", "Smoking Tracker Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Smoking monitoring notifications"
            (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            // This runs only after the channel exists.
            activity.onNotificationsAllowed()
        }
    }
}
