/*
 * Gives four graph intervals, from DAILY through YEARLY.
 */
package com.telmelix.smokingtracker.type

enum class GraphInterval {

    DAILY,

    WEEKLY,

    MONTHLY,

    YEARLY

}
