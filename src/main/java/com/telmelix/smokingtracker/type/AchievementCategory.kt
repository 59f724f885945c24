/*
 * Gives the two kinds of achievement, smoke-free time and cigarettes avoided.
 */
package com.telmelix.smokingtracker.type

/**
 * Achievement categories
 */
enum class AchievementCategory {

    SMOKE_FREE_TIME,

    CIGARETTES_AVOIDED

}
