package unnamed

import androidx.lifecycle.viewModelScope
import com.telmelix.smokingtracker.model.HistoryEntry
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so the update is dropped if the view model is cleared first.
 */
fun saveHistoryEntry(entry: HistoryEntry, isSmoked: Boolean, time: LocalDateTime, viewModel: HomeViewModel) = viewModel.viewModelScope.launch {
    val updated = entry.copy(isSmoked = isSmoked, time = time)
    // Changing the latest entry resets all achievements before the entry is saved.
    if (viewModel.latestEntry?.id == entry.id) viewModel.achievementRepository.achievementDao.resetAll(false)
    viewModel.historyRepository.historyDao.update(updated.toEntity())
    // Runs after the update so the cache, latest entry and display all reflect the saved entry.
    viewModel.clearAchievementCache(); viewModel.loadLatestEntry(); viewModel.refreshDisplay()
}
