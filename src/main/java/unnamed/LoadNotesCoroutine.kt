package unnamed

import com.telmelix.smokingtracker.NotesActivity
import com.telmelix.smokingtracker.model.NoteEntry

// Loads the notes and submits them to the list adapter.
suspend fun loadNotes(activity: NotesActivity) {
    val dao = activity.database.notesDao()
    val notes = dao.getAll()
        .map { NoteEntry.fromEntity(it) }
    // The empty view is refreshed only after the adapter commits the new list.
    activity.adapter.submitList(notes) { activity.updateEmptyView() }
}
