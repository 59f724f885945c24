/*
 * Reads notes all at once or by id (null when absent) and clears them; writes come from BaseDao.
 */
package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.NoteEntity

@Dao
interface NotesDao : BaseDao<NoteEntity> {

    suspend fun getAll(): List<NoteEntity>

    suspend fun getById(id: Long): NoteEntity?

    suspend fun deleteAll()

    suspend fun resetAutoIncrement()
}
