/*
 * Runs MainActivity, whose home page lists one day's history entries with daily, weekly and
 * monthly counters. The tests check adding, editing, deleting, day navigation, the timer and
 * achievements. Database and widget work run off the main thread, so each check goes through
 * waitUntil. It advances the main looper in 100 ms steps until a condition holds or 20 s pass. db
 * is the app's shared database, reset after each test, so rows inserted before launch are what the
 * page first loads.
 */
package com.telmelix.smokingtracker

import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import com.telmelix.smokingtracker.activity.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.HomeFragment
import com.telmelix.smokingtracker.provider.SmokingTrackerWidget
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = TestDatabase.reset()

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the setup's queued main-thread work before polling begins.
        idle()
        // The page's first load ends with the counters. Until then its late counts could overwrite
        // those of a tap made meanwhile.
        waitUntil { text(R.id.daily_value).isNotEmpty() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        // Generous: Room and the widget jobs run on other threads, and the machine may be busy.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves Robolectric's clock forward, so delayed posts such as timer ticks run.
            // The sleep gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met: " + counters() + ", " + rows() + " rows")
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerview_history)
    /**
     * getChildAt indexes the views on screen, so row(0) is the top row shown.
     */
    private fun row(i: Int): View = list.getChildAt(i)
    private fun rows() = list.adapter!!.itemCount
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Opens the add dialog, then picks lent or smoked.
     */
    private fun add(lent: Boolean) {
        click(R.id.button_add_entry)
        idle()
        dialogClick(if (lent) R.id.button_add_lent else R.id.button_add_smoked)
    }

    private fun counters() = listOf(text(R.id.daily_value), text(R.id.weekly_value), text(R.id.monthly_value))

    @Test
    fun addTwoEntriesShowsThemAndCounts() {
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        // The widget is created before launch, so the app's refresh after each add reaches it.
        val widget = widgets.createWidget(SmokingTrackerWidget::class.java, R.layout.widget_smoking_tracker)
        launch()
        add(false)
        // A new entry now falls in today, this week and this month, so all three counters read 1.
        waitUntil { counters() == listOf("1", "1", "1") }
        add(false)
        waitUntil { counters() == listOf("2", "2", "2") && rows() == 2 }
        assertTrue(row(0).findViewById<TextView>(R.id.timer_label).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.lent).visibility)
        // The tracker widget was told to refresh after each add.
        waitUntil { widgets.getViewFor(widget).findViewById<TextView>(R.id.widget_daily_value).text == "2" }

        // A lent entry shows its mark and is not counted as smoked.
        add(true)
        waitUntil { rows() == 3 }
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.lent).visibility)
        assertEquals(listOf("2", "2", "2"), counters())

        click(R.id.previous_day)
        waitUntil { rows() == 0 && text(R.id.daily_value) == "0" }
        click(R.id.next_day)
        waitUntil { rows() == 3 }
    }

    @Test
    fun timerShowsTimeSinceLastEntryAndSavesReachedAchievements() {
        // One day, two hours and three minutes before now, with whole seconds.
        val last = LocalDateTime.now().withNano(0).minusDays(1).minusHours(2).minusMinutes(3)
        // Arguments are id 0, lent 0 (smoked) and the time.
        runBlocking { db.historyDao().insert(HistoryEntity(0L, 0, last)) }
        launch()
        // 02:04 too, should a slow start pass the minute.
        waitUntil { text(R.id.timer_label).matches(Regex("1d 02:0[34]:.*")) }
        // One smoke-free day is reached, the second is not.
        waitUntil { runBlocking { db.achievementDao().getAll() }.first { it.image == "W1D" }.lastAchieved == last.plusDays(1) }
        // About 26 hours without smoking reaches one day, not two.
        assertEquals(null, runBlocking { db.achievementDao().getAll() }.first { it.image == "W2D" }.lastAchieved)
    }

    @Test
    fun editingTheTimeMovesTheEntry() {
        val now = LocalDateTime.now()
        val today = now.toLocalDate()
        runBlocking {
            // 1:00 and 0:30 today. Newest first, so row 0 is 1:00 and row 1 is 0:30.
            db.historyDao().insert(HistoryEntity(0L, 0, today.atTime(1, 0)))
            db.historyDao().insert(HistoryEntity(0L, 0, today.atTime(0, 30)))
        }
        launch()
        waitUntil { rows() == 2 }
        assertEquals("01:00:00", row(0).findViewById<TextView>(R.id.timer_label).text.toString())
        row(1).findViewById<View>(R.id.image_button_edit).performClick()
        idle()
        val popup: Dialog = ShadowDialog.getLatestDialog()
        // Only the hour changes, so 0:30 becomes 2:30 and moves to the top.
        popup.findViewById<TimePicker>(R.id.time_picker).hour = 2
        popup.findViewById<Button>(R.id.button_confirm).performClick()
        waitUntil { rows() == 2 && row(0).findViewById<TextView>(R.id.timer_label).text == "02:30:00" }
        assertEquals("01:00:00", row(1).findViewById<TextView>(R.id.timer_label).text.toString())
    }

    @Test
    fun deleteNeedsConfirmation() {
        runBlocking {
            // Both entries are today at hour 0, so they stay before now whenever the test runs.
            db.historyDao().insert(HistoryEntity(0L, 0, LocalDateTime.now().withHour(0)))
            db.historyDao().insert(HistoryEntity(0L, 0, LocalDateTime.now().withHour(0)))
        }
        launch()
        waitUntil { rows() == 2 }
        row(0).findViewById<View>(R.id.delete).performClick()
        idle()
        dialogClick(R.id.button_cancel)
        idle()
        // Cancel left both entries in the database.
        assertEquals(2, runBlocking { db.historyDao().getTotalCount() })
        row(0).findViewById<View>(R.id.delete).performClick()
        idle()
        dialogClick(R.id.button_confirm)
        // After confirming, one row remains and the daily count drops to 1.
        waitUntil { rows() == 1 && text(R.id.daily_value) == "1" }
    }

    @Test
    fun countsArrivingAfterTheViewIsGoneAreDropped() {
        // An uncaught exception on the main thread is the app's crash.
        val crashes = mutableListOf<Throwable>()
        // The handler is set on the test thread, which is the thread where Robolectric runs the
        // main looper.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            launch()
            waitUntil { counters() == listOf("0", "0", "0") }
            // The next day's entries and counts are queried, and the view goes before they arrive.
            click(R.id.next_day)
            val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
            // Detaching removes the home view while the next day's queries are still pending.
            activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
            // Polls for up to 2 s, stopping at the first recorded crash.
            val end = System.currentTimeMillis() + 2_000
            while (crashes.isEmpty() && System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(20)
            }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Removes the handler so later tests on this thread fall back to the default one.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
