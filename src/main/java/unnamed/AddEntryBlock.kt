/*
 * The steps run strictly in order, and any throw skips the rest, so a failed insert leaves the
 * widgets unrefreshed. The pending result may be null, in which case nothing is finished.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime

/**
 * The quick-add widget's add: the same steps as the home page's (achievements re-armed, then the
 * insert), then every widget is refreshed. The broadcast is finished even if the insert fails.
 */
class AddEntryBlock(
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val database = AppDatabase.getDatabase(context)
            database.achievementDao().resetAll(true)
            // The entity is built with id 0L and a second field of 0, and stamped with
            // LocalDateTime.now() when this line runs.
            database.historyDao().insert(HistoryEntity(0L, 0, LocalDateTime.now()))
            WidgetUpdater.updateAllWidgets(context)
        } finally {
            pendingResult?.finish()
        }
    }
}
