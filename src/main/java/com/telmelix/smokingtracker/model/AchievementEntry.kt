/*
 * Mirrors AchievementEntity field for field as a model type; fromEntity builds one from a stored
 * row.
 */
package com.telmelix.smokingtracker.model

import com.telmelix.smokingtracker.database.entity.AchievementEntity
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementUnit
import java.time.LocalDateTime

data class AchievementEntry(
    val id: Long,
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
) {
    companion object {
        fun fromEntity(entity: AchievementEntity): AchievementEntry {
            // Arguments are positional, so they must follow the declaration order. A field added
            // to the entity needs adding here and to the constructor.
            return AchievementEntry(
                entity.id, entity.image, entity.value, entity.title, entity.message, entity.times,
                entity.lastAchieved, entity.reset, entity.notify, entity.category, entity.unit
            )
        }
    }
}
