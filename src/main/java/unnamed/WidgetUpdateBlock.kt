/*
 * Pushes already computed day, week and month counts to one widget: invoke sets the three texts on
 * the held RemoteViews and then hands them to AppWidgetManager for appWidgetId. Nothing is queried
 * here, so the counts must be ready before construction.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.telmelix.smokingtracker.R
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the day, week and month counts into the tracker widget's views and pushes them.
 */
class WidgetUpdateBlock(
    private val views: RemoteViews,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val daily: Int,
    private val weekly: Int,
    private val monthly: Int,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int
) {
    operator fun invoke(scope: CoroutineScope) {
        views.setTextViewText(R.id.widget_daily_value, daily.toString())
        views.setTextViewText(R.id.widget_weekly_value, weekly.toString())
        views.setTextViewText(R.id.widget_monthly_value, monthly.toString())
        // The texts are set first because updateAppWidget sends the views as they stand at this
        // call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
