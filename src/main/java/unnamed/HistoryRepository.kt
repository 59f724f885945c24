/*
 * Wraps the history DAO for screens: a flow of the whole table, a year of entries, and a
 * twelve-month forecast built from monthly counts. getForecast reads the year through
 * getRecordsFromLastYear, buckets it per month, fits a least squares line over the bucket
 * positions and extends it twelve months. clearAll empties the table and then calls the dao's
 * resetAutoIncrement.
 */
package unnamed

import com.telmelix.smokingtracker.database.dao.HistoryDao
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.model.HistoryEntry
import com.telmelix.smokingtracker.type.GraphInterval
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime
import kotlin.math.roundToInt

class HistoryRepository(val historyDao: HistoryDao) {

    /** The whole history, again after every change of the table. */
    val historyFlow: Flow<List<HistoryEntity>> =
        (historyDao as RoomHistoryDao).database.invalidationTracker.createFlow("history").map { getAll() }

    suspend fun getAll(): List<HistoryEntity> = historyDao.getAll()

    suspend fun getFirstEntry(): HistoryEntity? = historyDao.getFirstRecordDate()

    /** Entries from the first day of the month twelve months before now, up to now. */
    suspend fun getRecordsFromLastYear(now: LocalDateTime): List<HistoryEntry> =
        historyDao.getBetween(now.minusMonths(12).withDayOfMonth(1).toLocalDate().atStartOfDay(), now)
            .map { HistoryEntry.fromEntity(it) }

    /**
     * The entries of each of the twelve months before now's (oldest first, dated the 1st at
     * midnight) and the twelve months after them on their least squares line, floored at zero.
     */
    suspend fun getForecast(now: LocalDateTime, interval: GraphInterval): Triple<List<GraphEntry>, List<GraphEntry>, GraphInterval> {
        val records = getRecordsFromLastYear(now)
        val entries = (12 downTo 1).map { back ->
            val month = now.minusMonths(back.toLong())
            // Matching on both month and year keeps the same month of another year apart. Entries
            // of the current month are fetched but fall in no bucket.
            val count = records.count { it.createdAt.monthValue == month.monthValue && it.createdAt.year == month.year }
            GraphEntry(count, month.withDayOfMonth(1).toLocalDate().atStartOfDay())
        }
        // Points sit at x = 1..n, so the forecast continues at n + 1.
        val positions = entries.indices.map { it + 1.0 }
        val quantities = entries.map { it.quantity.toDouble() }
        // With twelve points the mean position is 6.5, and the squared deviations of the positions
        // sum to 143.
        val meanPosition = positions.average()
        val meanQuantity = quantities.average()
        var covariance = 0.0
        var variance = 0.0
        for (i in entries.indices) {
            covariance += (quantities[i] - meanQuantity) * (positions[i] - meanPosition)
            variance += (positions[i] - meanPosition) * (positions[i] - meanPosition)
        }
        val slope = if (variance != 0.0) covariance / variance else 0.0
        val intercept = meanQuantity - meanPosition * slope
        val lastDate = entries.last().date
        val forecast = (1..12).map { step ->
            val estimate = (positions.size + step) * slope + intercept
            // A falling trend can give an estimate such as -2.4, which rounds to -2 and is then
            // raised to 0.
            GraphEntry(estimate.roundToInt().coerceAtLeast(0), lastDate.plusMonths(step.toLong()).withDayOfMonth(1))
        }
        return Triple(entries, forecast, interval)
    }

    suspend fun clearAll() {
        historyDao.deleteAll()
        historyDao.resetAutoIncrement()
    }
}
