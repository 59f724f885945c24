/*
 * Copies every note field unchanged between the stored NoteEntity row and the NoteEntry model, so
 * a round trip keeps all values.
 */
package com.telmelix.smokingtracker.model

import com.telmelix.smokingtracker.database.entity.NoteEntity
import java.time.LocalDateTime

data class NoteEntry(
    val id: Long,
    val title: String,
    val content: String,
    val mood: Int,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
) {
    companion object {
        /**
         * Arguments go by position, so their order must match NoteEntity's constructor.
         */
        fun fromEntity(entity: NoteEntity): NoteEntry {
            return NoteEntry(
                entity.id,
                entity.title,
                entity.content,
                entity.mood,
                entity.createdAt,
                entity.updatedAt
            )
        }
    }

    /**
     * Passes the fields in the same order that fromEntity reads them.
     */
    fun toEntity(): NoteEntity {
        return NoteEntity(id, title, content, mood, createdAt, updatedAt)
    }
}
