/*
 * Settings row whose id is fixed, not generated, so an upsert with id 0 replaces the same row.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications_settings")
data class NotificationsSettingsEntity(
    @PrimaryKey val id: Long = 0,
    val system: Boolean,
    val achievements: Boolean,
    val progress: Boolean
)
