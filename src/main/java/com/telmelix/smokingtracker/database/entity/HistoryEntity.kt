/*
 * Row of the history table. createdAt is stored as TEXT, and an id of 0 makes Room assign one.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val lent: Int,
    val createdAt: LocalDateTime
)
