package com.telmelix.smokingtracker.type

/**
 * Unit of an achievement's value. Time units give the smoke-free span in seconds; a count of
 * cigarettes has none.
 */
enum class AchievementUnit(private val seconds: Long?) {

    DAYS(86_400),

    WEEKS(7 * 86_400),

    MONTHS(30 * 86_400),

    YEARS(365 * 86_400),

    CIGARETTES(null);

    fun toSeconds(value: Int): Long? = seconds?.let { it * value }
}
