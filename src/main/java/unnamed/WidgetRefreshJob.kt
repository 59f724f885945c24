/*
 * Counts history entries in three time ranges and passes the day, week and month counts, with the
 * views and widget id, to WidgetUpdateBlock. The counts are read in the calling context, and only
 * the update runs on the main dispatcher. An exception from either stage is caught, so the job
 * ends without rethrowing.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

/**
 * Implements a suspending function type over CoroutineScope, so an instance is called like a
 * function with the scope it runs in.
 */
class WidgetRefreshJob(private val historyRepository: HistoryRepository, private val dayStart: LocalDateTime, private val dayEnd: LocalDateTime, private val weekStart: LocalDateTime, private val weekEnd: LocalDateTime, private val monthStart: LocalDateTime, private val monthEnd: LocalDateTime, private val views: RemoteViews, private val context: Context, private val settingsRepository: SettingsRepository, private val appWidgetManager: AppWidgetManager, private val appWidgetId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Each pair of times bounds one count, and the counts reach the update block as day,
            // week and month.
            val dayCount = historyRepository.historyDao.getCountBetween(dayStart, dayEnd)
            val weekCount = historyRepository.historyDao.getCountBetween(weekStart, weekEnd)
            val monthCount = historyRepository.historyDao.getCountBetween(monthStart, monthEnd)
            // All three counts are final before this switch, and withContext suspends until the
            // update block returns.
            withContext(Dispatchers.Main) {
                // Inside withContext, this is the new CoroutineScope, which is passed on to the
                // block's invoke.
                WidgetUpdateBlock(views, context, settingsRepository, dayCount, weekCount, monthCount, appWidgetManager, appWidgetId)(this)
            }
        } catch (e: Exception) {
            // A failed refresh leaves the widget as it is
        }
    }
}
