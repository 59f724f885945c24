/*
 * Turns a stored history row into an entry and refreshes achievements using its creation time and
 * now.
 */
package unnamed

import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.HistoryEntry
import java.time.LocalDateTime

suspend fun FragmentRegistry.syncTimeBasedAchievements(entity: HistoryEntity) {
    val entry = HistoryEntry.fromEntity(entity)

    updateAchievements(entry.createdAt, LocalDateTime.now())
}
