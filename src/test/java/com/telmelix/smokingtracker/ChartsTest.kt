/*
 * Puts five history rows in February and March 2024, then shows MonthFormatContext in a bare
 * activity and reads each graph's title and non-zero bars. The page first loads around today. The
 * test waits for that load to finish before moving selectedDate, so the load's late results cannot
 * overwrite the 2024 view. Stepping the weekly graph forward then shows an empty week, which draws
 * only the empty-state text, while the monthly graph keeps its March data.
 */
package com.telmelix.smokingtracker

import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.ui.view.GraphView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MonthFormatContext
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ChartsTest {
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun clear() = runBlocking { db.historyDao().deleteAll() }

    @After
    fun closeDatabase() = TestDatabase.reset()

    @Test
    fun fourGraphsWithTitlesCountsAndSteps() {
        runBlocking {
            db.historyDao().insertAll(listOf(LocalDateTime.of(2024, 2, 20, 10, 0), LocalDateTime.of(2024, 3, 4, 8, 0),
                LocalDateTime.of(2024, 3, 6, 9, 0), LocalDateTime.of(2024, 3, 6, 9, 30), LocalDateTime.of(2024, 3, 6, 14, 0))
                .map { HistoryEntity(lent = 0, createdAt = it) })
        }
        val page = MonthFormatContext()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        fun title(id: Int) = view.findViewById<TextView>(id).text.toString()
        // Keeps only bars with a quantity above zero, paired as date-time text with their count,
        // so the zero-filled slots drop out of the comparisons.
        fun counts(id: Int) = view.findViewById<GraphView>(id).primaryEntries.map { it as GraphEntry }
            .filter { it.quantity > 0 }.map { it.date.toString() to it.quantity }

        // The yearly title shows the current year once the page's first load is done.
        idleUntil { title(R.id.yearly_title) == LocalDate.now().year.toString() }
        // Step a day back onto Wednesday 6 March 2024: all four graphs show its ranges.
        page.selectedDate = LocalDate.of(2024, 3, 7)
        view.findViewById<TextView>(R.id.daily_previous).performClick()
        idleUntil { title(R.id.yearly_title) == "2024" }
        assertEquals("March 6, 2024", title(R.id.daily_title))
        // Daily bars are hourly: 9:00 and 9:30 share the 9:00 bar with 2, and 14:00 stands alone
        // with 1.
        assertEquals(listOf("2024-03-06T09:00" to 2, "2024-03-06T14:00" to 1), counts(R.id.daily_graph))
        assertEquals("03/04-03/10", title(R.id.weekly_title))
        // The week runs from 4 to 10 March, so 20 February is outside it. 4 March has 1 and 6
        // March has 3.
        assertEquals(listOf("2024-03-04T00:00" to 1, "2024-03-06T00:00" to 3), counts(R.id.weekly_graph))
        assertEquals("March 2024", title(R.id.monthly_title))
        // The monthly graph has one entry per day of March, zero days included, hence 31.
        assertEquals(31, view.findViewById<GraphView>(R.id.monthly_graph).primaryEntries.size)
        assertEquals(listOf("2024-03-04T00:00" to 1, "2024-03-06T00:00" to 3), counts(R.id.monthly_graph))
        // Yearly bars are per month, keyed to the first day of the month: February 1 and March 4.
        assertEquals(listOf("2024-02-01T00:00" to 1, "2024-03-01T00:00" to 4), counts(R.id.yearly_graph))

        // A week forward: an empty week, whose graph shows the empty-state text.
        view.findViewById<TextView>(R.id.weekly_next).performClick()
        idleUntil { title(R.id.weekly_title) == "03/11-03/17" }
        val weekly = view.findViewById<GraphView>(R.id.weekly_graph)
        // An empty week gives no entries at all, not seven zero bars.
        assertEquals(0, weekly.primaryEntries.size)
        val texts = mutableListOf<String>()
        // The Canvas subclass records every drawText call. Calling onDraw directly reads what the
        // view would draw without any real rendering.
        weekly.onDraw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        })
        assertEquals(listOf(page.getString(R.string.graph_view_info)), texts)
        // Moving the weekly range leaves the monthly graph as it was.
        assertEquals(listOf("2024-03-04T00:00" to 1, "2024-03-06T00:00" to 3), counts(R.id.monthly_graph))
    }
}
