/*
 * Computes spending from the calculator inputs. The daily cost is cigarettes per day times pack
 * price divided by pack size, and the month and year figures use fixed factors of 30 and 365 days.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.telmelix.smokingtracker.database.AppDatabase

/** Spending per day, month and year, and the currency from the settings. */
data class CalculationResult(val perDay: Double, val perMonth: Double, val perYear: Double, val currency: String)

class CalculatorViewModel(application: Application) : AndroidViewModel(application) {
    private val settingsDao = AppDatabase.getDatabase(application).settingsDao()

    suspend fun calculate(cigarettesPerDay: Int, cigarettesPerPack: Int, pricePerPack: Double): CalculationResult {
        // For example, 20 a day at 8.0 per pack of 20 gives 8.0 a day, 240.0 a month and 2920.0 a
        // year. The arithmetic is Double, so a zero pack size gives Infinity or NaN rather than
        // throwing.
        val perDay = cigarettesPerDay * pricePerPack / cigarettesPerPack
        // Falls back when either the settings row or its currency is null.
        val currency = settingsDao.get()?.currency ?: "€"
        return CalculationResult(perDay, perDay * 30, perDay * 365, currency)
    }
}
