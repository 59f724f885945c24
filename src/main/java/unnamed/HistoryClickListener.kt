/*
 * Turns a tap on a history row's button into either the edit sheet or a confirmed delete. On
 * confirm, the delete runs as a coroutine in the fragment's lifecycleScope. deleteHistoryEntry
 * then clears the achievement cache, reloads the latest entry and redraws, in that order, so the
 * screen reflects the row that is now newest.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.model.HistoryEntry
import kotlinx.coroutines.launch

/**
 * Kind 0 edits the row's entry, any other kind deletes it once the user confirms.
 */
class HistoryClickListener(val fragment: HomeFragment, val entry: HistoryEntry, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            EditHistoryBottomSheetPresenter.show(fragment.requireActivity(), entry, fragment)
        } else {
            ConfirmDialogHelper(
                fragment.requireActivity(),
                { fragment.lifecycleScope.launch { fragment.deleteHistoryEntry(entry) } },
                {}
            ).show()
        }
    }
}

suspend fun HomeFragment.deleteHistoryEntry(entry: HistoryEntry) {
    // Deleting the most recent entry invalidates the achievements earned since it.
    if (latestEntry?.id == entry.id) {
        achievementRepository.achievementDao.resetAll(false)
    }

    // The reset check compares ids only and runs before the delete.
    historyRepository.historyDao.delete(entry.toEntity())

    clearAchievementCache()
    loadLatestEntry()
    refreshDisplay()
}
