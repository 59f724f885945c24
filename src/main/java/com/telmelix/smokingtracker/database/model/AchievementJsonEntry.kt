/*
 * Holds one achievement entry's icon, value, title, message and unit.
 */
package com.telmelix.smokingtracker.database.model

data class AchievementJsonEntry(
    val icon: String,
    val value: Int,
    val title: String,
    val message: String,
    val unit: String
)
