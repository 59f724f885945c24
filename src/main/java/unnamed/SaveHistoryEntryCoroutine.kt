package unnamed

import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.model.HistoryEntry
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Runs in the fragment's lifecycleScope, so the update is dropped if the fragment is destroyed first.
 */
fun saveHistoryEntry(entry: HistoryEntry, isLent: Boolean, time: LocalDateTime, viewModel: HomeFragment) = viewModel.lifecycleScope.launch {
    val updated = entry.copy(isLent = isLent, createdAt = time)
    // Changing the latest entry resets all achievements before the entry is saved.
    if (viewModel.latestEntry?.id == entry.id) viewModel.achievementRepository.achievementDao.resetAll(false)
    viewModel.historyRepository.historyDao.update(updated.toEntity())
    // Runs after the update so the cache, latest entry and display all reflect the saved entry.
    viewModel.clearAchievementCache(); viewModel.loadLatestEntry(); viewModel.refreshDisplay()
}
