/*
 * Maps a stored history row to a model entry and back, turning the integer lent column into a
 * Boolean and adding a display label.
 */
package com.telmelix.smokingtracker.model

import com.telmelix.smokingtracker.database.entity.HistoryEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class HistoryEntry(
    val id: Long,
    val isLent: Boolean,
    val createdAt: LocalDateTime,
    val timerLabel: String
) {

    companion object {
        /**
         * Any lent value above zero reads as lent; timerLabel is createdAt as 24-hour HH:mm:ss,
         * such as 14:05:09.
         */
        fun fromEntity(entity: HistoryEntity): HistoryEntry {
            return HistoryEntry(
                entity.id,
                entity.lent > 0,
                entity.createdAt,
                entity.createdAt.format(DateTimeFormatter.ofPattern("HH:mm:ss"))!!
            )
        }
    }

    /**
     * timerLabel is not stored, and lent is written back as 1 or 0, so a stored 2 returns as 1.
     */
    fun toEntity(): HistoryEntity {
        return HistoryEntity(id, if (isLent) 1 else 0, createdAt)
    }

}
