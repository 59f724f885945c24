/*
 * Sets a one-shot alarm that broadcasts to the tracker widget at the next local midnight.
 * scheduleMidnightUpdate builds the intent, setMidnightAlarm works out the time and sets the
 * alarm, and midnightPendingIntent is shared so that callers can later cancel the same alarm.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.telmelix.smokingtracker.provider.SmokingTrackerWidget
import java.time.LocalDate
import java.time.ZoneId

object WidgetScheduler {
    // The action SmokingTrackerWidget.onReceive checks.
    const val ACTION_MIDNIGHT_WIDGET_UPDATE = "com.telmelix.smokingtracker.ACTION_MIDNIGHT_WIDGET_UPDATE"

    @JvmStatic
    fun scheduleMidnightUpdate(context: Context) {
        setMidnightAlarm(context, Intent(context, SmokingTrackerWidget::class.java).setAction(ACTION_MIDNIGHT_WIDGET_UPDATE))
    }

    // The same explicit intent always gives the same PendingIntent, so rescheduling replaces the
    // pending alarm.
    fun midnightPendingIntent(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun setMidnightAlarm(context: Context, intent: Intent) {
        // Start of tomorrow in the device zone, as epoch milliseconds; RTC does not wake the
        // device, so delivery may wait until it is awake.
        val nextMidnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        context.getSystemService(AlarmManager::class.java)
            .set(AlarmManager.RTC, nextMidnight, midnightPendingIntent(context, intent))
    }
}
