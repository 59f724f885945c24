package unnamed

import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.model.HistoryEntry
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Runs in the fragment's lifecycleScope, so the update is dropped if the fragment is destroyed first.
 */
fun saveHistoryEntry(entry: HistoryEntry, isLent: Boolean, time: LocalDateTime, fragment: HomeFragment) = fragment.lifecycleScope.launch {
    val updated = entry.copy(isLent = isLent, createdAt = time)
    // Changing the latest entry resets all achievements before the entry is saved.
    if (fragment.latestEntry?.id == entry.id) fragment.achievementRepository.achievementDao.resetAll(false)
    fragment.historyRepository.historyDao.update(updated.toEntity())
    // Runs after the update so the cache, latest entry and display all reflect the saved entry.
    fragment.clearAchievementCache(); fragment.loadLatestEntry(); fragment.refreshDisplay()
}
