/*
 * Fills one history row view from its entry and wires its edit and delete buttons to
 * HistoryClickListener, which calls back into the given HomeFragment. Each bind sets new listeners
 * over the old ones, so a recycled view acts on the entry it was bound to last.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.model.HistoryEntry

object HistoryViewBinder {
    fun bind(view: View, entry: HistoryEntry, fragment: HomeFragment) {
        val timerLabel = view.findViewById<TextView>(R.id.timer_label)
        val lentIcon = view.findViewById<ImageButton>(R.id.lent)
        val editButton = view.findViewById<ImageButton>(R.id.image_button_edit)
        val deleteButton = view.findViewById<ImageButton>(R.id.delete)
        timerLabel.text = entry.timerLabel
        // GONE rather than INVISIBLE, so a row that isn't lent leaves no gap for the icon.
        lentIcon.visibility = if (entry.isLent) View.VISIBLE else View.GONE
        // Edit and delete share HistoryClickListener and differ only in the last argument, 0 and 1.
        editButton.setOnClickListener(HistoryClickListener(fragment, entry, 0))
        deleteButton.setOnClickListener(HistoryClickListener(fragment, entry, 1))
    }
}
