/*
 * Hosts AnalyticsFragment in a bare FragmentActivity and checks that each of its four tiles starts
 * its own screen. The tiles are clicked in a fixed order, and the class of each started intent is
 * collected in that order. Both lists must therefore keep the same order.
 */
package com.telmelix.smokingtracker

import androidx.fragment.app.FragmentActivity
import com.telmelix.smokingtracker.activity.AchievementsActivity
import com.telmelix.smokingtracker.activity.CalculatorActivity
import com.telmelix.smokingtracker.activity.NotesActivity
import com.telmelix.smokingtracker.activity.StatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsFragment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun eachTileOpensItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AnalyticsFragment()).commitNow()
        // Reading nextStartedActivity right after each click removes that intent from the queue,
        // so each tile is matched with its own launch and not an earlier one.
        val opened = listOf(R.id.statistics_layout, R.id.achievements_layout, R.id.notes_layout, R.id.calculator_layout).map {
            activity.findViewById<android.view.View>(it).performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(StatisticsActivity::class, AchievementsActivity::class, NotesActivity::class, CalculatorActivity::class).map { it.java.name }, opened)
    }
}
