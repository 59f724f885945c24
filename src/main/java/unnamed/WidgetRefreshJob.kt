package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

class WidgetRefreshJob(private val owner: HistoryRepository, private val context: LocalDateTime, private val cache: LocalDateTime, private val dateTime: LocalDateTime, private val number: LocalDateTime, private val layoutId: LocalDateTime, private val size: LocalDateTime, private val views: RemoteViews, private val repository: Context, private val mimeType: SettingsRepository2, private val contentUri: AppWidgetManager, private val appWidgetId: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Each pair of times bounds one count, and the counts reach the update block as first,
            // second and third.
            val firstCount = owner.historyDao.getCountBetween(context, cache)
            val secondCount = owner.historyDao.getCountBetween(dateTime, number)
            val thirdCount = owner.historyDao.getCountBetween(layoutId, size)
            // Only the view update runs on the main dispatcher; the three count queries stay on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) {
                WidgetUpdateBlock(views, repository, mimeType, firstCount, secondCount, thirdCount, contentUri, appWidgetId)(this)
            }
        } catch (e: Exception) {
            // A failed refresh leaves the widget as it is
        }
    }
}
