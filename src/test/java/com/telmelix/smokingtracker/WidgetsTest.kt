/*
 * Tests the home-screen widgets under Robolectric's shadow widget and alarm managers. It covers
 * the tracker's daily, weekly and monthly counts, its midnight rollover alarm and its tap action,
 * the quick-add button, and the alarm cleanup when quick-add widgets are disabled. Widgets are
 * created through ShadowAppWidgetManager and read with counts(). Alarms are found by the component
 * their PendingIntent targets. waitUntil polls the main looper because Room and the widget jobs
 * run on other threads, and the database singleton is reset after each test.
 */
package com.telmelix.smokingtracker

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.provider.OnlyQuickAddWidget
import com.telmelix.smokingtracker.provider.SmokingTrackerWidget
import com.telmelix.smokingtracker.provider.WidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var widgets: ShadowAppWidgetManager
    private lateinit var alarms: ShadowAlarmManager
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // The shadows are taken from the system services, so createWidget and scheduledAlarms
        // reflect what the app's code registers.
        widgets = shadowOf(AppWidgetManager.getInstance(context))
        alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        db = AppDatabase.getDatabase(context)
    }

    @After
    fun tearDown() = TestDatabase.reset()

    private fun waitUntil(condition: () -> Boolean) {
        // Generous: Room and the widget jobs run on other threads, and the machine may be busy.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun counts(id: Int) = listOf(R.id.widget_daily_value, R.id.widget_weekly_value, R.id.widget_monthly_value)
        .map { widgets.getViewFor(id).findViewById<TextView?>(it)?.text.toString() }

    /**
     * single throws unless exactly one scheduled alarm targets the component, so each call also
     * asserts that.
     */
    private fun alarmFor(component: Class<*>) = alarms.scheduledAlarms.single {
        shadowOf(it.operation).savedIntent.component?.className == component.name
    }

    @Test
    fun trackerShowsCountsAndRollsOverAtMidnight() {
        val id = widgets.createWidget(SmokingTrackerWidget::class.java, R.layout.widget_smoking_tracker)
        waitUntil { counts(id) == listOf("0", "0", "0") }

        val alarm = alarmFor(SmokingTrackerWidget::class.java)
        // The rollover alarm must fire at the next local midnight, in the system time zone.
        val nextMidnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(nextMidnight, alarm.triggerAtTime)

        runBlocking { db.historyDao().insert(HistoryEntity(0L, 0, LocalDateTime.now())) }
        // Sends the alarm's saved intent directly, as the alarm would at midnight. The new entry,
        // made now, counts toward the day, the week and the month alike.
        context.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        waitUntil { counts(id) == listOf("1", "1", "1") }

        // A tap opens the app.
        widgets.getViewFor(id).performClick()
        // The started activity is recorded on the application shadow because the widget does not
        // live inside an activity.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun quickAddButtonStoresAnEntryAndRefreshesTheTracker() {
        val tracker = widgets.createWidget(SmokingTrackerWidget::class.java, R.layout.widget_smoking_tracker)
        val quickAdd = widgets.createWidget(OnlyQuickAddWidget::class.java, R.layout.widget_quick_add)
        waitUntil { counts(tracker)[0] == "0" }

        widgets.getViewFor(quickAdd).findViewById<View>(R.id.widget_add_button).performClick()
        // Tapping quick-add also refreshes the separate tracker widget, so its daily count reaches
        // 1 with the stored row.
        waitUntil { counts(tracker)[0] == "1" }
        assertEquals(1, runBlocking { db.historyDao().getTotalCount() })
    }

    @Test
    fun removingTheLastQuickAddWidgetCancelsItsAlarm() {
        widgets.createWidget(OnlyQuickAddWidget::class.java, R.layout.widget_quick_add)
        // Creating the quick-add widget must schedule exactly one alarm for WidgetReceiver, and
        // alarmFor fails otherwise.
        alarmFor(WidgetReceiver::class.java)
        // ACTION_APPWIDGET_DISABLED is the broadcast the system sends when the last widget of a
        // provider is removed.
        context.sendBroadcast(Intent(context, OnlyQuickAddWidget::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.none {
            shadowOf(it.operation).savedIntent.component?.className == WidgetReceiver::class.java.name
        })
    }
}
