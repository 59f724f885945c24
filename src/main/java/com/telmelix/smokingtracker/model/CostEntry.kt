/*
 * Model copy of a cost row. fromEntity and toEntity carry the id across, so converting back and
 * forth keeps a row's id, while id 0 stays a new row.
 */
package com.telmelix.smokingtracker.model

import com.telmelix.smokingtracker.database.entity.CostEntity
import java.time.LocalDateTime

data class CostEntry(
    val id: Long,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val price: Double
) {
    companion object {
        fun fromEntity(entity: CostEntity): CostEntry {
            return CostEntry(entity.id, entity.startDate, entity.endDate, entity.price)
        }
    }

    fun toEntity(): CostEntity {
        return CostEntity(id, startDate, endDate, price)
    }
}
