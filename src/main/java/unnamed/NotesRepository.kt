/*
 * Wraps NotesDao for a single-note lookup and for a full wipe that clears the notes table and then
 * calls the DAO's auto-increment reset.
 */
package unnamed

import com.telmelix.smokingtracker.database.dao.NotesDao
import com.telmelix.smokingtracker.database.entity.NoteEntity

/** The notes repository: a note by id, and clearing every note. */
class NotesRepository(val notesDao: NotesDao) {

    /** Null when no note has this id. */
    suspend fun getNoteById(id: Long): NoteEntity? = notesDao.getById(id)

    /**
     * Deletion comes before the counter reset; a throw from deleteAll skips the reset.
     */
    suspend fun clearNotes() {
        notesDao.deleteAll()
        notesDao.resetAutoIncrement()
    }
}
