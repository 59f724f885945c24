/*
 * Settings row keyed by a fixed, not generated id. Worker reads frequency as an index into its
 * hour table.
 */
package com.telmelix.smokingtracker.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "settings")
data class SettingsEntity(
    @PrimaryKey val id: Long = 0,
    val theme: Int,
    val language: Int,
    val frequency: Int,
    val currency: String,
    val customCurrency: String
)
