/*
 * Row of the achievements table. An id of 0 lets Room assign the next id on insert, lastAchieved
 * is the only nullable column, and category and unit are stored as TEXT.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementUnit
import java.time.LocalDateTime

@Entity(tableName = "achievements")
data class AchievementEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val image: String,
    val value: Int,
    val title: String,
    val message: String,
    val times: Long,
    val lastAchieved: LocalDateTime?,
    val reset: Boolean,
    val notify: Boolean,
    val category: AchievementCategory,
    val unit: AchievementUnit
)
