/*
 * Builds and posts a notification whose tap either opens an exported spreadsheet in another app or
 * brings this app to the front. The id passed to show keys both the notification and its
 * PendingIntent, so repeating an id replaces the earlier one.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telmelix.smokingtracker.R

/** Posts the app's notifications on the channel MainActivity creates. */
object NotificationHelper {
    /**
     * Must equal the channel id PermissionResultLambda creates, or notifications posted here have
     * no channel to appear on.
     */
    const val CHANNEL_ID = "smoking_tracker_channel"
    /**
     * Also used by SettingsFragment's export and import pickers.
     */
    const val XLSX_MIME = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    /** A tap opens [uri] (an exported workbook) when given, otherwise the app. */
    @JvmStatic
    fun show(context: Context, title: String, text: String, id: Int, uri: Uri?) {
        val intent = if (uri != null) {
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, XLSX_MIME)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        }
        // Example: two calls with id 7 share one PendingIntent, and FLAG_UPDATE_CURRENT swaps in
        // the second intent instead of keeping the first.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
