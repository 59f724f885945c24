/*
 * Declares the history queries: all entries, the latest and first ones, and entries and counts
 * within a date range. It also gives the total, the average per day and the days with the most and
 * fewest entries. Row writes come from BaseDao.
 */
package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.CigarettesPerDay
import java.time.LocalDateTime

@Dao
interface HistoryDao : BaseDao<HistoryEntity> {

    suspend fun getAll(): List<HistoryEntity>

    suspend fun getLast(): HistoryEntity?

    suspend fun getFirstRecordDate(): HistoryEntity?

    suspend fun getBetween(start: LocalDateTime, end: LocalDateTime): List<HistoryEntity>

    suspend fun getCountBetween(start: LocalDateTime, end: LocalDateTime): Int

    suspend fun deleteAll()

    suspend fun getTotalCount(): Int

    suspend fun resetAutoIncrement()

    suspend fun getAveragePerDay(): Double

    suspend fun getMaxCigarettesPerDay(): CigarettesPerDay?

    suspend fun getMinCigarettesPerDay(): CigarettesPerDay?
}
