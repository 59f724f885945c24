package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.AchievementEntity

@Dao
interface AchievementDao : BaseDao<AchievementEntity> {

    suspend fun getAll(): List<AchievementEntity>

    suspend fun deleteAll()

    suspend fun resetAutoIncrement()

    /**
     * true (an entry was added): every achievement is cleared and may count again. false (the
     * latest entry was edited or deleted): the ones reached since then are cleared without
     * counting again; the others keep their state.
     */
    suspend fun resetAll(reset: Boolean)

    suspend fun incrementAchievementTimesSafe(id: Long)
}
