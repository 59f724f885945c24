package com.telmelix.smokingtracker

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.appcompat.app.AppCompatDelegate
import com.telmelix.smokingtracker.activity.AboutActivity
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
    private val db get() = AppDatabase.getDatabase(context)
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun freshDatabase() = TestDatabase.reset()

    @After
    fun closeDatabase() {
        TestDatabase.reset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun settle(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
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
        settle { activity.findViewById<TextView>(R.id.button_notifications) != null }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun pageShowsStoredSettingsAndThemeChoiceAppliesAtOnceAndAfterRestart() {
        seed(SettingsEntity(theme = 0, language = 2, frequency = 0, currency = "zł", customCurrency = ""),
            NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        openPage()
        val activity = controller.get()
        settle { text(activity, R.id.spinner_language) == "Slovenščina" }
        assertEquals("System default", text(activity, R.id.spinner_theme))
        assertEquals("zł", text(activity, R.id.spinner_currency))

        val theme = activity.findViewById<AutoCompleteTextView>(R.id.spinner_theme)
        theme.onItemClickListener.onItemClick(null, theme, 2, 2)
        settle { controller.get() !== activity }
        assertEquals(2, runBlocking { db.settingsDao().get() }!!.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A restart applies the stored theme again.
        controller.destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        openPage()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun notificationPopupSavesTogglesAndFrequencyAndShowsThemAgain() {
        seed(SettingsEntity(theme = 0, language = 0, frequency = 0, currency = "€", customCurrency = ""),
            NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        openPage()
        val activity = controller.get()
        fun openPopup(): android.app.Dialog {
            val before = ShadowDialog.getLatestDialog()
            activity.findViewById<TextView>(R.id.button_notifications).performClick()
            settle { ShadowDialog.getLatestDialog() !== before }
            return ShadowDialog.getLatestDialog()
        }

        var popup = openPopup()
        popup.findViewById<CheckBox>(R.id.checkbox_progress).performClick()
        val frequency = popup.findViewById<AutoCompleteTextView>(R.id.spinner_progress_frequency)
        frequency.onItemClickListener.onItemClick(null, frequency, 3, 3)
        settle { runBlocking { db.settingsDao().get() }!!.frequency == 3 }
        assertFalse(runBlocking { db.notificationsSettingsDao().get() }!!.progress)
        popup.dismiss()

        popup = openPopup()
        assertFalse(popup.findViewById<CheckBox>(R.id.checkbox_progress).isChecked)
        assertEquals(true, popup.findViewById<CheckBox>(R.id.checkbox_system).isChecked)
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
        settle { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started!!.action)
        assertEquals(context.packageName, started!!.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun costPeriodsPopupAndAboutOpenFromThePage() {
        openPage()
        val activity = controller.get()
        activity.findViewById<TextView>(R.id.button_costs).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.recyclerview_cost_periods) != null }
        activity.findViewById<TextView>(R.id.button_about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
