/*
 * Reads and clears CostEntity rows in the costs table; row writes come from BaseDao.
 */
package com.telmelix.smokingtracker.database.dao

import androidx.room.Dao
import com.telmelix.smokingtracker.database.entity.CostEntity

@Dao
interface CostsDao : BaseDao<CostEntity> {

    suspend fun getAll(): List<CostEntity>

    suspend fun deleteAll()

    suspend fun resetAutoIncrement()
}
