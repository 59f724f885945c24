package unnamed

import com.telmelix.smokingtracker.database.entity.HistoryEntity
import java.time.LocalDateTime

class ResetHistoryLambda {

    // Resets all achievements and stores a new history entry, then refreshes the fragment
    suspend fun addEntry(fragment: HomeFragment, isLent: Boolean) {
        // The second argument is 1 for a lent entry and 0 otherwise.
        val entry = HistoryEntity(0L, if (isLent) 1 else 0, LocalDateTime.now())

        fragment.achievementRepository.achievementDao.resetAll(true)
        fragment.historyRepository.historyDao.insert(entry)

        // Both writes finish before the cache is cleared and the entry reloaded, so the display
        // shows the reset data.
        fragment.clearAchievementCache()
        fragment.loadLatestEntry()
        fragment.refreshDisplay()
    }
}
