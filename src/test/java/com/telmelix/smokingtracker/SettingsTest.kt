/*
 * Exercises MainActivity's settings page and its notifications popup against the app's database
 * singleton. Rows are seeded, the page is opened on the settings item, and the tests read back
 * what the page shows and what each pick stores. Dropdown choices are made by calling each
 * AutoCompleteTextView's item-click listener directly. Results are awaited with idleUntil because
 * loads and saves finish off the main thread. The singleton is reset before and after each test,
 * so every test starts from a freshly opened database.
 */
package com.telmelix.smokingtracker

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.appcompat.app.AppCompatDelegate
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each access fetches the current singleton, which the resets
     * close and replace.
     */
    private val db get() = AppDatabase.getDatabase(context)
    /**
     * Kept in a field because picking a theme recreates the activity, and only the controller then
     * returns the new instance.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun freshDatabase() = TestDatabase.reset()

    @After
    fun closeDatabase() {
        TestDatabase.reset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun seed(settings: SettingsEntity, notifications: NotificationsSettingsEntity) = runBlocking {
        db.settingsDao().upsert(settings)
        db.notificationsSettingsDao().upsert(notifications)
    }

    /** MainActivity on its settings page. */
    private fun openPage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_settings
        // The settings page is ready once its notifications button exists.
        idleUntil { activity.findViewById<TextView>(R.id.button_notifications) != null }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun openPopup(activity: Activity): android.app.Dialog {
        // The old dialog stays the latest until a new one is shown, so the wait compares against
        // it by identity.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<TextView>(R.id.button_notifications).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== before }
        return ShadowDialog.getLatestDialog()
    }

    private fun pick(view: android.view.View, id: Int, position: Int) =
        view.findViewById<AutoCompleteTextView>(id).let { it.onItemClickListener.onItemClick(null, it, position, position.toLong()) }

    @Test
    fun pageShowsStoredSettingsAndAThemeChoiceKeepsTheFrequencyChosenSince() {
        seed(SettingsEntity(theme = 0, language = 2, frequency = 0, currency = "zł", customCurrency = ""),
            NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        openPage()
        val activity = controller.get()
        // Stored language 2 shows as "Slovenščina". Waiting on it makes sure the settings have
        // loaded before the other fields are read.
        idleUntil { text(activity, R.id.spinner_language) == "Slovenščina" }
        assertEquals("System default", text(activity, R.id.spinner_theme))
        assertEquals("zł", text(activity, R.id.spinner_currency))

        // "Once a day" in the notifications popup, then "Light" on the page.
        openPopup(activity).also { pick(it.window!!.decorView, R.id.spinner_progress_frequency, 4) }.dismiss()
        // The popup stores the frequency at once, with no save step.
        idleUntil { runBlocking { db.settingsDao().get() }!!.frequency == 4 }
        pick(activity.window.decorView, R.id.spinner_theme, 1)
        // Choosing a theme recreates the activity, so the wait ends when the controller returns a
        // new instance.
        idleUntil { controller.get() !== activity }
        // The row holds the picked theme 1 and still frequency 4, so saving the theme did not
        // write back the 0 that the page loaded at start.
        assertEquals(SettingsEntity(0, 1, 2, 4, "zł", ""), runBlocking { db.settingsDao().get() })
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun notificationPopupSavesTogglesAndFrequencyAndShowsThemAgain() {
        seed(SettingsEntity(theme = 0, language = 0, frequency = 0, currency = "€", customCurrency = ""),
            NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        openPage()
        val activity = controller.get()

        var popup = openPopup(activity)
        // The checkbox starts checked from the seed, so one click turns progress off.
        popup.findViewById<CheckBox>(R.id.checkbox_progress).performClick()
        pick(popup.window!!.decorView, R.id.spinner_progress_frequency, 3)
        idleUntil { runBlocking { db.settingsDao().get() }!!.frequency == 3 }
        assertFalse(runBlocking { db.notificationsSettingsDao().get() }!!.progress)
        popup.dismiss()

        popup = openPopup(activity)
        assertFalse(popup.findViewById<CheckBox>(R.id.checkbox_progress).isChecked)
        assertEquals(true, popup.findViewById<CheckBox>(R.id.checkbox_system).isChecked)
        // Position 3 in the frequency list reads "Every 12 hours" when the popup opens again.
        assertEquals("Every 12 hours", popup.findViewById<TextView>(R.id.spinner_progress_frequency).text.toString())
    }

    @Test
    fun withoutNotificationPermissionTheSystemSettingsOpen() {
        seed(SettingsEntity(theme = 0, language = 0, frequency = 0, currency = "€", customCurrency = ""),
            NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        openPage()
        val activity = controller.get()
        activity.findViewById<TextView>(R.id.button_notifications).performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one in started.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started!!.action)
        assertEquals(context.packageName, started!!.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun costPeriodsPopupOpensFromThePage() {
        openPage()
        controller.get().findViewById<TextView>(R.id.button_costs).performClick()
        // Nothing is seeded here, so the popup must open on whatever the fresh database holds.
        // idleUntil fails after 30 s if the cost-period list never appears.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.recyclerview_cost_periods) != null }
    }
}
