/*
 * Holds a quantity together with the date and time it belongs to.
 */
package com.telmelix.smokingtracker.model

import java.time.LocalDateTime

data class GraphEntry(
    val quantity: Int,
    val date: LocalDateTime
)
