/*
 * Returns historyDao.getLast straight from the repository, with no caching or mapping on this
 * path.
 */
package unnamed

import com.telmelix.smokingtracker.database.entity.HistoryEntity

object DashboardDataLoader {
    // Null when the history is empty.
    suspend fun loadLatestCompletedHistoryEntity(historyRepository: HistoryRepository): HistoryEntity? =
        historyRepository.historyDao.getLast()
}
