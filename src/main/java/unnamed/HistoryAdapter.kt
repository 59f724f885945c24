/*
 * Lists history entries in rows of one layout, filled by bindView, and reports a tapped row's
 * entry to onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telmelix.smokingtracker.model.HistoryEntry

class HistoryAdapter(
    private val layoutRes: Int,
    private val bindView: (View, HistoryEntry) -> Unit,
    private val onClick: (HistoryEntry) -> Unit
) : ListAdapter<HistoryEntry, SimpleViewHolder>(object : DiffUtil.ItemCallback<HistoryEntry>() {
    /**
     * Same id means same row, so an edited entry is rebound in place rather than removed and
     * added.
     */
    override fun areItemsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: HistoryEntry, newItem: HistoryEntry) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val entry = getItem(position)
        bindView(holder.itemView, entry)
        // The listener is set on each bind, so a recycled view reports its current entry, not the
        // one it showed before.
        holder.itemView.setOnClickListener { onClick(entry) }
    }
}
