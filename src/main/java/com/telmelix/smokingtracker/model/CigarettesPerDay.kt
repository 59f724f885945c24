package com.telmelix.smokingtracker.model

/**
 * One day's count of smoked (not lent) entries; day is SQLite's DATE() text, yyyy-MM-dd.
 */
data class CigarettesPerDay(
    val dailySum: Int,
    val day: String
)
