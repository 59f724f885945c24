/*
 * Checks StatisticsActivity's two tabs against rows written straight into the app's database
 * singleton. The first tab shows the basic figures and the second the forecast graph. History and
 * costs are cleared before each test. The activity is created lazily on first use, so the rows a
 * test inserts are already stored when it loads.
 */
package com.telmelix.smokingtracker

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.telmelix.smokingtracker.activity.StatisticsActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.ui.view.GraphView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(StatisticsActivity::class.java).setup().get() }

    @Before
    fun clear() = runBlocking { db.historyDao().deleteAll(); db.costsDao().deleteAll() }

    @After
    fun closeDatabase() = TestDatabase.reset()

    /**
     * A missing view gives the string "null", so an idleUntil on this text keeps waiting until the
     * view exists.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text.toString()

    private fun forecast(): GraphView {
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        // Page 1 is the forecast tab. The graph is ready once its primary series holds 12 monthly
        // entries.
        idleUntil { activity.findViewById<GraphView>(R.id.forecast_graph_view)?.primaryEntries?.size == 12 }
        return activity.findViewById(R.id.forecast_graph_view)
    }

    private fun quantities(entries: List<*>) = entries.map { (it as GraphEntry).quantity }

    @Test
    fun basicTabShowsTheFiguresOfTheData() {
        val today = LocalDate.now()
        // 1 today, 2 a day ago, 4 two days ago, 3 five days ago; packs at 0.5 per cigarette.
        runBlocking {
            db.historyDao().insertAll(listOf(0L to 1, 1L to 2, 2L to 4, 5L to 3).flatMap { (back, n) ->
                List(n) { HistoryEntity(lent = 0, createdAt = today.minusDays(back).atTime(0, 10 + it)) }
            })
            // The cost period runs from six days back to tomorrow, so every entry is priced at
            // 0.5.
            db.costsDao().insert(CostEntity(startDate = today.minusDays(6).atStartOfDay(), endDate = today.plusDays(1).atStartOfDay(), price = 0.5))
        }
        idleUntil { text(R.id.text_total_cigarettes) == "10" }
        val logged = { back: Long -> activity.getString(R.string.statistics_logged, today.minusDays(back).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))) }
        // The 10 cigarettes cost 5.00 and today's 1 costs 0.50. The 4 from two days ago are both
        // the dearest day at 2.00 and the maximum, and today's 1 is the minimum. The average 2.50
        // is 10 divided by 4. The streak of 3 is today plus the two days before.
        assertEquals(listOf("0.50 €", "5.00 €", "2.00 €", logged(2), "4", logged(2), "1", logged(0), "2.50", "4 days", "3"),
            listOf(R.id.today_spent, R.id.text_total_spent, R.id.most_expensive_day, R.id.most_expensive_day_date, R.id.text_max_cigarettes,
                R.id.text_max_cigarettes_date, R.id.text_min_cigarettes, R.id.text_min_cigarettes_date, R.id.text_average_cigarettes,
                R.id.text_since_first_entry, R.id.text_longest_streak).map(::text))
    }

    @Test
    fun forecastTabDrawsPastMonthsAndAFallingTrendFlooredAtZero() {
        runBlocking { db.historyDao().insertAll(List(12) { HistoryEntity(lent = 0, createdAt = LocalDateTime.now().minusMonths(12)) }) }
        val graph = forecast()
        // All 12 entries fall in the month a year back, which is the first bar. The 11 later
        // months are empty.
        assertEquals(listOf(12) + List(11) { 0 }, quantities(graph.primaryEntries))
        // The line falls from about 4 by 0.46 a month: every month ahead is below zero.
        assertEquals(List(12) { 0 }, quantities(graph.secondaryEntries))
    }

    @Test
    fun emptyDatabaseOpensBothTabsAndBackCloses() {
        idleUntil { text(R.id.today_spent) == "0.00 €" }
        assertEquals("", text(R.id.most_expensive_day_date))
        // With no rows, the forecast is still 12 zeros.
        assertEquals(List(12) { 0 }, quantities(forecast().secondaryEntries))
        activity.findViewById<android.view.View>(R.id.back_button).performClick()
        // The back button finishes the activity at once.
        assertTrue(activity.isFinishing)
    }
}
