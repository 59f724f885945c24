/*
 * Reads the notification settings row, null when none is stored; writes come from BaseDao.
 */
package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity

@Dao
interface NotificationsSettingsDao : BaseDao<NotificationsSettingsEntity> {

    suspend fun get(): NotificationsSettingsEntity?
}
