/*
 * Row of the notes table. mood is an INTEGER, both timestamps are stored as TEXT, and an id of 0
 * makes Room assign one.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "notes")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val content: String,
    val mood: Int,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
