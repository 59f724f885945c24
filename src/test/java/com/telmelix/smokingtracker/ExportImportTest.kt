/*
 * Runs MainActivity's settings page end to end. Export writes the whole database to an .xlsx file
 * through a faked document picker. Import reads a workbook back, after which the activity is
 * replaced. Robolectric's content resolver maps one Uri to a file in filesDir for both directions,
 * and each picker request is answered with that Uri. The database is reset before and after each
 * test, and the global night mode is set back to follow-system afterwards.
 */
package com.telmelix.smokingtracker

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NoteEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.DateFormats

@RunWith(RobolectricTestRunner::class)
class ExportImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val file = File(context.filesDir, "export.xlsx")
    private val uri = Uri.fromFile(file)
    /**
     * Kept so that a new settings page, or the test itself, can destroy the previous activity
     * before building another.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun freshDatabase() = TestDatabase.reset()

    @After
    fun closeDatabase() {
        TestDatabase.reset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun db() = AppDatabase.getDatabase(context)

    /** A fresh MainActivity on its settings page. */
    private fun openSettingsPage(): MainActivity {
        // Destroys any earlier MainActivity first, so only one page works against the database at
        // a time.
        controller?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_settings
        // The export button exists only once the settings page has been inflated after the tab
        // switch.
        idleUntil { activity.findViewById<View>(R.id.button_export) != null }
        return activity
    }

    /** Answers the document picker the page opened with [uri]. */
    private fun pick(activity: Activity, action: String) {
        // Takes the latest startActivityForResult request. The action check tells apart export
        // (create document) and import (open document).
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        // Replies RESULT_OK with the file Uri, as a real picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun export(activity: Activity) {
        // Each export gets a new FileOutputStream, which empties the file before writing.
        shadowOf(context.contentResolver).registerOutputStream(uri, FileOutputStream(file))
        activity.findViewById<View>(R.id.button_export).performClick()
        pick(activity, Intent.ACTION_CREATE_DOCUMENT)
        // Waits until the progress view is hidden and the file has content.
        idleUntil { activity.findViewById<View>(R.id.progress_data).visibility == View.GONE && file.length() > 0 }
    }

    private fun import(activity: Activity) {
        shadowOf(context.contentResolver).registerInputStream(uri, FileInputStream(file))
        activity.findViewById<View>(R.id.button_import).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.button_open_file).performClick()
        pick(activity, Intent.ACTION_OPEN_DOCUMENT)
        assertEquals("Selected file: unknown", popup.findViewById<TextView>(R.id.text_selected_file).text.toString())
        popup.findViewById<View>(R.id.button_confirm).performClick()
        // The import is done when the controller holds a different activity from the one the
        // import started in.
        idleUntil { controller!!.get() !== activity }
    }

    /**
     * The six tables' contents as one list, so the whole database can be compared with a single
     * equality.
     */
    private fun rows() = runBlocking {
        val db = db()
        listOf(db.historyDao().getAll(), db.achievementDao().getAll(), db.costsDao().getAll(), db.notesDao().getAll(),
            db.settingsDao().get(), db.notificationsSettingsDao().get())
    }

    @Test
    fun exportWritesEveryTableAndImportRestoresThemInAFreshInstall() {
        val at = LocalDateTime.of(2024, 3, 4, 9, 30)
        // The last cigarette just now: the home page reaches no achievement while the test runs.
        val smoked = LocalDateTime.now().withNano(0).minusMinutes(1)
        runBlocking {
            db().historyDao().insert(HistoryEntity(lent = 1, createdAt = smoked))
            db().costsDao().insert(CostEntity(startDate = at, endDate = at.plusDays(30), price = 8.5))
            db().notesDao().insert(NoteEntity(title = "Day one", content = "Hard", mood = 2, createdAt = at, updatedAt = at))
            // Currency "zł", not the default "€", so the Settings sheet and the restored row show
            // this value.
            db().settingsDao().upsert(SettingsEntity(theme = 0, language = 0, frequency = 3, currency = "zł", customCurrency = ""))
            // Changes the first default achievement, so the round trip must carry its times and
            // lastAchieved.
            val first = db().achievementDao().getAll().first()
            db().achievementDao().update(first.copy(times = 2, lastAchieved = at))
        }
        // Granted once the page is open, so the hourly worker (which also writes achievements) is not scheduled.
        val activity = openSettingsPage()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        export(activity)

        XSSFWorkbook(file).use { workbook ->
            assertEquals(listOf("History", "Achievements", "Costs", "Notes", "Settings", "NotificationsSettings"),
                (0 until workbook.numberOfSheets).map { workbook.getSheetName(it) })
            // Row 0 of each sheet is the header row. In History, column 1 holds createdAt
            // formatted with DateFormats.DATE_TIME_FORMAT.
            assertEquals(smoked.format(DateFormats.DATE_TIME_FORMAT), workbook.getSheet("History").getRow(1).getCell(1).stringCellValue)
            assertEquals(8.5, workbook.getSheet("Costs").getRow(1).getCell(0).numericCellValue, 0.0)
            assertEquals("Day one", workbook.getSheet("Notes").getRow(1).getCell(0).stringCellValue)
            assertEquals("zł", workbook.getSheet("Settings").getRow(1).getCell(3).stringCellValue)
            assertEquals(true, workbook.getSheet("NotificationsSettings").getRow(1).getCell(0).booleanCellValue)
            // One header row plus one row per stored achievement.
            assertEquals(rows()[1].let { it as List<*> }.size + 1, workbook.getSheet("Achievements").physicalNumberOfRows)
        }
        // The export's finished notification, posted under id 1002 because the permission was
        // granted above.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1002)
        assertEquals("Download finished", shadowOf(notification).contentTitle)
        assertEquals("Saved unknown", shadowOf(notification).contentText)

        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Snapshot taken before the reset. Deleting the database file makes the next open start as
        // a fresh install.
        val stored = rows()
        controller!!.destroy()
        controller = null
        TestDatabase.reset()
        context.deleteDatabase("smoking_tracker")
        import(openSettingsPage())
        // Every table, settings and notification settings included, comes back equal to the
        // snapshot.
        assertEquals(stored, rows())
    }

    @Test
    fun sheetsLackingColumnsKeepOrDefaultAsTheImporterDoes() {
        val at = LocalDateTime.of(2024, 3, 4, 9, 30)
        runBlocking {
            db().historyDao().insert(HistoryEntity(lent = 0, createdAt = at))
            // Language 1 and frequency 2 differ from the defaults, so the check below can tell
            // whether the importer replaced them.
            db().settingsDao().upsert(SettingsEntity(theme = 0, language = 1, frequency = 2, currency = "zł", customCurrency = ""))
        }
        XSSFWorkbook().use { workbook ->
            // History lacks its CreatedAt column: the stored history stays.
            workbook.createSheet("History").apply {
                createRow(0).createCell(0).setCellValue("Lent")
                createRow(1).createCell(0).setCellValue(1.0)
            }
            // Settings has only a theme: the other fields fall back to the defaults.
            workbook.createSheet("Settings").apply {
                createRow(0).createCell(0).setCellValue("Theme")
                createRow(1).createCell(0).setCellValue(2.0)
            }
            // The workbook holds only these two sheets. The tables without a sheet are not part of
            // this check.
            FileOutputStream(file).use { workbook.write(it) }
        }
        import(openSettingsPage())

        assertEquals(listOf(at), runBlocking { db().historyDao().getAll() }.map { it.createdAt })
        val settings = runBlocking { db().settingsDao().get() }!!
        // Theme 2 comes from the sheet. Language 0, frequency 0 and currency "€" replace the
        // stored 1, 2 and "zł".
        assertEquals(listOf(2, 0, 0, "€", ""),
            listOf(settings.theme, settings.language, settings.frequency, settings.currency, settings.customCurrency))
    }
}
