/*
 * Exercises the Room DAOs on an in-memory AppDatabase built with EnumConverter. Each test gets a
 * new database, which is closed afterwards. The tests cover history queries around a day boundary,
 * achievement resetAll, and opening a hand-built version-one SQLite file through
 * DatabaseMigrations.MIGRATIONS.
 */
package com.telmelix.smokingtracker

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.AchievementEntity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DatabaseMigrations
import unnamed.EnumConverter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addTypeConverter(EnumConverter()).build()

    @After
    fun close() = db.close()

    /**
     * Every timestamp is in March 2024; only the day and the hour vary.
     */
    private fun at(day: Int, hour: Int) = LocalDateTime.of(2024, 3, day, hour, 0)

    @Test
    fun historyCountsAndListsADay() = runBlocking {
        val dao = db.historyDao()
        dao.insert(HistoryEntity(lent = 0, createdAt = at(4, 9)))
        dao.insert(HistoryEntity(lent = 1, createdAt = at(4, 12)))
        // 23:59 on the 4th and midnight on the 5th sit on either side of the day boundary.
        dao.insertAll(listOf(HistoryEntity(lent = 0, createdAt = at(4, 23).plusMinutes(59)), HistoryEntity(lent = 0, createdAt = at(5, 0))))
        val day = LocalDate.of(2024, 3, 4)
        val start = day.atStartOfDay()
        // LocalTime.MAX is 23:59:59.999999999, so the 23:59 row is inside the day and the 5th's
        // midnight is not.
        val end = day.atTime(LocalTime.MAX)

        // getBetween lists the three rows of the 4th newest first.
        assertEquals(listOf(at(4, 23).plusMinutes(59), at(4, 12), at(4, 9)), dao.getBetween(start, end).map { it.createdAt })
        // Three rows fall in the day, but only the two with lent = 0 are counted.
        assertEquals(2, dao.getCountBetween(start, end))
        assertEquals(at(5, 0), dao.getLast()!!.createdAt)
        assertEquals(at(4, 9), dao.getFirstRecordDate()!!.createdAt)
        // Three unlent rows over two days, 2 on the 4th and 1 on the 5th, average to 1.5.
        assertEquals(1.5, dao.getAveragePerDay(), 0.0)

        val last = dao.getLast()!!
        dao.update(last.copy(lent = 1))
        dao.delete(dao.getFirstRecordDate()!!)
        // The 9:00 row is deleted and the midnight row becomes lent, leaving 12:00 (1), 23:59 (0)
        // and midnight (1).
        assertEquals(listOf(1, 0, 1), dao.getAll().map { it.lent })
        dao.deleteAll()
        // Without this reset, the next id would continue after the deleted rows instead of
        // starting again at 1.
        dao.resetAutoIncrement()
        dao.insert(HistoryEntity(lent = 0, createdAt = at(6, 8)))
        assertEquals(1L, dao.getLast()!!.id)
    }

    /**
     * Text fields are fixed. Only value, lastAchieved and reset vary between the rows.
     */
    private fun achievement(value: Int, lastAchieved: LocalDateTime?, reset: Boolean) = AchievementEntity(
        image = "W1D", value = value, title = "W1D", message = "W1D", times = 1, lastAchieved = lastAchieved,
        reset = reset, notify = false, category = AchievementCategory.SMOKE_FREE_TIME, unit = AchievementUnit.DAYS
    )

    @Test
    fun resetAllArmsOnAddAndDisarmsOnlyReachedOnesOnDelete() = runBlocking {
        val dao = db.achievementDao()
        dao.insertAll(listOf(achievement(1, at(2, 10), false), achievement(2, null, false)))
        // resetAll(true) clears lastAchieved and sets reset on every row, including the one never
        // reached.
        dao.resetAll(true)
        assertEquals(listOf(null to true, null to true), dao.getAll().map { it.lastAchieved to it.reset })

        dao.update(dao.getAll()[0].copy(lastAchieved = at(3, 10), reset = false, times = 2))
        dao.resetAll(false)
        // resetAll(false) clears the reached row's lastAchieved but keeps its times of 2. The
        // unreached row keeps reset = true.
        assertEquals(listOf(Triple(null, false, 2L), Triple(null, true, 1L)), dao.getAll().map { Triple(it.lastAchieved, it.reset, it.times) })
    }

    @Test
    fun migratesAVersionOneDatabaseKeepingItsRows() = runBlocking {
        // The file sits in the app's database folder, and Room is later opened on the same path.
        val file = context.getDatabasePath("old.db")
        file.parentFile!!.mkdirs()
        // Builds the version-one schema by raw SQL. Here the achievement image, title and message
        // columns are INTEGER, and settings and notifications_settings lack columns the current
        // entities have.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, lent INTEGER NOT NULL, createdAt TEXT NOT NULL)")
            old.execSQL("CREATE TABLE achievements (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, image INTEGER NOT NULL, value INTEGER NOT NULL, title INTEGER NOT NULL, message INTEGER NOT NULL, times INTEGER NOT NULL, lastAchieved TEXT, reset INTEGER NOT NULL, notify INTEGER NOT NULL, category TEXT NOT NULL, unit TEXT NOT NULL)")
            old.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, mood INTEGER NOT NULL, createdAt TEXT NOT NULL, updatedAt TEXT NOT NULL)")
            old.execSQL("CREATE TABLE costs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, startDate TEXT NOT NULL, endDate TEXT NOT NULL, price REAL NOT NULL)")
            old.execSQL("CREATE TABLE settings (id INTEGER PRIMARY KEY NOT NULL, theme INTEGER NOT NULL, language INTEGER NOT NULL, currency TEXT NOT NULL, customCurrency TEXT NOT NULL)")
            old.execSQL("CREATE TABLE notifications_settings (id INTEGER PRIMARY KEY NOT NULL, system INTEGER NOT NULL, achievements INTEGER NOT NULL)")
            old.execSQL("INSERT INTO history (lent, createdAt) VALUES (?, ?)", arrayOf(0, "2024-03-04T09:00:00"))
            old.execSQL("INSERT INTO settings VALUES (?, ?, ?, ?, ?)", arrayOf(0, 1, 1, "€", ""))
            old.execSQL("INSERT INTO notifications_settings VALUES (?, ?, ?)", arrayOf(0, 1, 0))
            old.execSQL("INSERT INTO achievements (image, value, title, message, times, reset, notify, category, unit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(7, 1, 8, 9, 3, 0, 0, "SMOKE_FREE_TIME", "DAYS"))
            // user_version 1 makes Room run the migrations from 1 up to the current version when
            // it opens the file.
            old.version = 1
        }
        val migrated = Room.databaseBuilder(context, AppDatabase::class.java, file.path)
            .addTypeConverter(EnumConverter()).addMigrations(*DatabaseMigrations.MIGRATIONS).build()
        try {
            assertEquals(listOf(at(4, 9)), migrated.historyDao().getAll().map { it.createdAt })
            // The fourth value, frequency, has no version-one column and comes out as 0 after
            // migration.
            assertEquals(SettingsEntity(0, 1, 1, 0, "€", ""), migrated.settingsDao().get())
            // system 1 and achievements 0 become true and false. The third flag has no version-one
            // column and comes out true.
            assertEquals(NotificationsSettingsEntity(0, true, false, true), migrated.notificationsSettingsDao().get())
            // The integer image 7 comes back as the text "7", and times keeps its 3.
            assertEquals(listOf("7" to 3L), migrated.achievementDao().getAll().map { it.image to it.times })
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            migrated.close()
        }
    }
}
