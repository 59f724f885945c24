package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import com.telmelix.smokingtracker.activity.MainActivity

/**
 * The answer to MainActivity's notification permission prompt (kind 5, the only one used):
 * when granted, the notification channel is created and the hourly work scheduled.
 */
class PermissionResultLambda(private val activity: MainActivity, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // The channel is created only when permission was granted. Importance
            // 3 equals NotificationManager.IMPORTANCE_DEFAULT, and creating a channel
            // whose id already exists does not add a second one.
            val channel = NotificationChannel("smoking_tracker_channel", "Smoking Tracker Notifications", 3)
            channel.description = "Smoking monitoring notifications"
            (activity.getSystemService("notification") as NotificationManager).createNotificationChannel(channel)
            // This runs only after the channel exists.
            activity.onNotificationsAllowed()
        }
    }
}
