/*
 * Row of the costs table. The dates are stored as TEXT, and an id of 0 makes Room assign one.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "costs")
data class CostEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val price: Double
)
