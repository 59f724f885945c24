/*
 * Loads notes from the database as NoteEntry values and deletes them by converting them back to
 * entities; both are suspend calls made from a caller's coroutine. The two show functions open
 * either the editor fragment or a NotePopup for a note.
 */
package unnamed

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AndroidViewModel
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.model.NoteEntry

/**
 * Note is another name for NoteEntry, shared by the adapter and the view model.
 */
typealias Note = NoteEntry

/** The notes as last loaded, newest first. */
class NotesState(val list: List<Note>)

class NotesViewModel(application: Application) : AndroidViewModel(application) {
    private val notesDao = AppDatabase.getDatabase(application).notesDao()

    /**
     * getAll's rows are converted one by one with NoteEntry.fromEntity, keeping their order.
     */
    suspend fun getNotes() = NotesState(notesDao.getAll().map { NoteEntry.fromEntity(it) })

    suspend fun deleteNote(note: Note) = notesDao.delete(note.toEntity())

    /**
     * Lays the editor over the list; it is passed the note by its id under "note_id", -1 for a
     * new note.
     */
    fun showAddEditNoteDialog(activity: FragmentActivity, note: Note? = null) {
        val noteFragment = NoteFragment()
        noteFragment.arguments = bundleOf("note_id" to (note?.id ?: -1L))
        // add rather than replace keeps the list fragment underneath, and the back stack entry
        // lets Back remove only the editor.
        activity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(R.id.fragment_container, noteFragment)
            .addToBackStack("EditNote")
            .commit()
    }

    fun showNoteDialog(activity: FragmentActivity, note: Note) = NotePopup(activity, note).show()
}
