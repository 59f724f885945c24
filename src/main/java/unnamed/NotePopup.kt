/*
 * Fills the popup's four text views from a Note, showing its mood as one of seven labels and the
 * time of its last update.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.telmelix.smokingtracker.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Read-only view of one note. */
class NotePopup(private val context: Context, private val note: Note) : BasePopup(context, R.layout.note_popup) {
    override fun onCreated() {
        val moods = intArrayOf(
            R.string.label_emotion_1, R.string.label_emotion_2, R.string.label_emotion_3, R.string.label_emotion_4,
            R.string.label_emotion_5, R.string.label_emotion_6, R.string.label_emotion_7,
        )
        // mood counts from 1, so mood 3 reads index 2, label_emotion_3. A mood of 0 or above 7
        // falls outside the array and shows an empty label.
        val mood = moods.getOrNull(note.mood - 1)?.let { context.getString(it) } ?: ""
        content.findViewById<TextView>(R.id.note_title).text = note.title
        content.findViewById<TextView>(R.id.note_mood).text = context.getString(R.string.notes_mood, mood)
        // The short localized style follows the default locale.
        content.findViewById<TextView>(R.id.note_date).text =
            note.updatedAt.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        content.findViewById<TextView>(R.id.note_content).text = note.content
    }
}
