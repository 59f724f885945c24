/*
 * Draws the quick-add widget and keeps the app's widgets current. updateWidgets builds a
 * RemoteViews for each id from the layout registered for the widget class and shows or hides the
 * add button. It then wires taps to broadcast an add-entry intent to WidgetReceiver or to open
 * MainActivity. updateAllWidgets redraws every registered class and asks the tracker widget to
 * reload. The midnight pair schedules and cancels a WidgetReceiver alarm through WidgetScheduler,
 * and both build the same intent.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.provider.OnlyQuickAddWidget
import com.telmelix.smokingtracker.provider.SmokingTrackerWidget
import com.telmelix.smokingtracker.provider.WidgetReceiver

object WidgetUpdater {
    // The actions WidgetReceiver.onReceive checks.
    const val ACTION_ADD_NEW_ENTRY = "com.example.smokingtracker.ACTION_ADD_NEW_ENTRY"
    const val ACTION_MIDNIGHT_WIDGET_UPDATE = "com.example.smokingtracker.ACTION_MIDNIGHT_WIDGET_UPDATE"

    // Layout of each widget class this object draws.
    @JvmField
    val widgetRegistry: Map<Class<*>, Int> = mapOf(OnlyQuickAddWidget::class.java to R.layout.widget_quick_add)

    @JvmStatic
    fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        widgetClass: Class<*>,
        showAddButton: Boolean,
        openAppOnTap: Boolean
    ) {
        // A class with no registered layout is skipped without drawing; only OnlyQuickAddWidget is
        // registered.
        val layout = widgetRegistry[widgetClass] ?: return
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, layout)
            views.setViewVisibility(R.id.widget_add_button, if (showAddButton) View.VISIBLE else View.GONE)
            val addIntent = Intent(context, WidgetReceiver::class.java).setAction(ACTION_ADD_NEW_ENTRY)
            // Request code 0 and the same intent are used for every id, so all widgets share one
            // PendingIntent.
            views.setOnClickPendingIntent(R.id.widget_add_button, PendingIntent.getBroadcast(context, 0, addIntent, flags))
            if (openAppOnTap) {
                views.setOnClickPendingIntent(R.id.widget_quick_add_container,
                    PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), flags))
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    @JvmStatic
    fun scheduleMidnightUpdate(context: Context) {
        WidgetScheduler.setMidnightAlarm(context, midnightIntent(context))
    }

    @JvmStatic
    fun cancelMidnightUpdate(context: Context) {
        // Cancel matches a pending alarm by an equal PendingIntent, so midnightIntent must build
        // the same action and target as at scheduling time.
        context.getSystemService(AlarmManager::class.java)
            .cancel(WidgetScheduler.midnightPendingIntent(context, midnightIntent(context)))
    }

    private fun midnightIntent(context: Context) =
        Intent(context, WidgetReceiver::class.java).setAction(ACTION_MIDNIGHT_WIDGET_UPDATE)

    // Redraws every placed widget; the tracker widget is asked to reload its counts.
    @JvmStatic
    fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        for (widgetClass in widgetRegistry.keys) {
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
            // Registered widgets are always drawn with the add button shown and tap-to-open turned
            // on.
            updateWidgets(context, appWidgetManager, ids, widgetClass, true, true)
        }
        val trackerIds = appWidgetManager.getAppWidgetIds(ComponentName(context, SmokingTrackerWidget::class.java))
        // The broadcast is sent only when tracker widgets exist, and the ids extra tells the
        // provider which of them to redraw.
        if (trackerIds.isNotEmpty()) {
            context.sendBroadcast(Intent(context, SmokingTrackerWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, trackerIds))
        }
    }
}
