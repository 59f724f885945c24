/*
 * Shows an EditEntryPopup for one history entry, handing it a SaveHistoryEntryCallback built from
 * the fragment and that entry.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.telmelix.smokingtracker.model.HistoryEntry

object EditHistoryBottomSheetPresenter {
    fun show(activity: FragmentActivity, entry: HistoryEntry, fragment: HomeFragment) {
        EditEntryPopup(activity, entry, SaveHistoryEntryCallback(fragment, entry)).show()
    }
}
