/*
 * Shows notes in a RecyclerView list and reports taps back through two callbacks. ListAdapter
 * diffs each submitted list on a background thread with the callback below: rows are matched by id
 * and redrawn only when the notes differ by equality. Each bind sets the row's texts and fresh
 * listeners that capture that row's note. updateNotes lets the caller wait until a new list has
 * been applied.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telmelix.smokingtracker.R

/**
 * Note rows: a tap opens the note, the edit and delete buttons report (note, edit = true/false).
 */
class NotesAdapter(
    private val onClick: (Note) -> Unit,
    private val onAction: (Note, Boolean) -> Unit,
) : ListAdapter<Note, SimpleViewHolder>(object : DiffUtil.ItemCallback<Note>() {
    /**
     * Same id means the same row, so an edited note is updated in place rather than removed and
     * re-added.
     */
    override fun areItemsTheSame(oldItem: Note, newItem: Note) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Note, newItem: Note) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.note_container, parent, false))

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val note = getItem(position)
        val noteView = holder.itemView
        noteView.findViewById<TextView>(R.id.title_label).text = note.title
        noteView.findViewById<TextView>(R.id.content_label).text = note.content
        // Listeners are replaced on every bind, so a recycled row never reports the note it showed
        // before.
        noteView.setOnClickListener { onClick(note) }
        noteView.findViewById<View>(R.id.edit).setOnClickListener { onAction(note, true) }
        noteView.findViewById<View>(R.id.delete).setOnClickListener { onAction(note, false) }
    }

    fun updateNotes(list: List<Note>, onCommitted: () -> Unit) = submitList(list) { onCommitted() }
}
