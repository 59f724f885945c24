package unnamed

import com.telmelix.smokingtracker.CalculatorActivity

// Reads the currency from the settings, then shows the result dialog; with none set, euros are used.
suspend fun calculateCost(
    activity: CalculatorActivity,
    packPrice: Double,
    cigsPerDay: Int,
    runtime: Int
) {
    // Falls back when either the settings row or its currency is null.
    val currency = activity.settingsRepository.settingsDao.get()
        ?.currency
        ?: "€"

    val dialogs = CalculatorResultDialog(
        activity,
        runtime,
        packPrice,
        cigsPerDay,
        currency,
        object : ShowMoreCallback {
            override fun onShowMore() {
                // Saving runs only when the dialog's show-more callback fires.
                activity.saveCalculatorResults()
            }
        }
    )
    dialogs.show()
}
