/*
 * Reads the settings row, or null when none is stored.
 */
package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.SettingsEntity

@Dao
interface SettingsDao : BaseDao<SettingsEntity> {

    suspend fun get(): SettingsEntity?
}
