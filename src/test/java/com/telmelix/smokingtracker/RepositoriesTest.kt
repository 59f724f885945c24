/*
 * Checks the database layer on a private in-memory Room database built with EnumConverter and
 * DatabaseSeeder. The tests cover what a fresh database holds, that HistoryRepository's flow emits
 * again after an insert, and that getForecast extends a monthly trend. One test also opens the
 * app's own singleton, so teardown closes both databases.
 */
package com.telmelix.smokingtracker

import androidx.room.Room
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementIcon
import com.telmelix.smokingtracker.type.GraphInterval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AchievementRepository
import unnamed.DatabaseSeeder
import unnamed.EnumConverter
import unnamed.HistoryRepository
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets a new in-memory database, which is gone once closed. The seeder
     * callback is what supplies the rows checked below.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addTypeConverter(EnumConverter()).addCallback(DatabaseSeeder(context)).build()

    @After
    fun close() {
        db.close()
        TestDatabase.reset()
    }

    @Test
    fun freshDatabaseHasSettingsAndOneAchievementPerIcon() = runBlocking {
        assertEquals(SettingsEntity(0, 0, 0, 0, "€", ""), db.settingsDao().get())
        assertEquals(NotificationsSettingsEntity(0, true, true, true), db.notificationsSettingsDao().get())
        val all = db.achievementDao().getAll()
        // Compared as lists, so the achievements must come back one per AchievementIcon entry, in
        // enum order.
        assertEquals(AchievementIcon.entries.map { it.name }, all.map { it.image })
        // Reduced to a set, this shows that every achievement starts with times 0, no last date
        // and reset true.
        assertEquals(setOf(Triple(0L, null, true)), all.map { Triple(it.times, it.lastAchieved, it.reset) }.toSet())
        assertEquals(14, AchievementRepository(db.achievementDao()).getAchievementsLegalByType(AchievementCategory.SMOKE_FREE_TIME).size)
        // A fresh install through the app's own singleton gets the rows too.
        TestDatabase.reset()
        // Deleting the file after the reset makes the singleton create the database anew instead
        // of reopening old rows.
        context.deleteDatabase("smoking_tracker")
        assertNotNull(AppDatabase.getDatabase(context).notificationsSettingsDao().get())
    }

    @Test
    fun historyFlowEmitsAgainAfterAnInsert() = runBlocking {
        val repository = HistoryRepository(db.historyDao())
        // An unlimited channel lets the collector send without suspending. Each withTimeout turns
        // a missing emission into a failure after 5 s instead of a hang.
        val sizes = Channel<Int>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { repository.historyFlow.collect { sizes.send(it.size) } }
        assertEquals(0, withTimeout(5000) { sizes.receive() })
        repository.historyDao.insert(HistoryEntity(lent = 0, createdAt = LocalDateTime.now()))
        assertEquals(1, withTimeout(5000) { sizes.receive() })
        // runBlocking waits for its children, so the endless collector must be cancelled before
        // the test can return.
        collector.cancel()
    }

    @Test
    fun forecastContinuesTheMonthlyTrend() = runBlocking {
        val repository = HistoryRepository(db.historyDao())
        val now = LocalDateTime.of(2024, 6, 15, 12, 0)
        // 1 entry twelve months back, 2 eleven months back ... 12 last month.
        repository.historyDao.insertAll((1..12).flatMap { back -> List(13 - back) { HistoryEntity(lent = 0, createdAt = now.minusMonths(back.toLong())) } })
        val (history, forecast, interval) = repository.getForecast(now, GraphInterval.YEARLY)
        assertEquals((1..12).toList(), history.map { it.quantity })
        assertEquals(LocalDateTime.of(2023, 6, 1, 0, 0), history.first().date)
        // History rises by one a month from June 2023, so the forecast starts at the current
        // month, June 2024, with 13 and then 14.
        assertEquals(listOf(13, 14), forecast.take(2).map { it.quantity })
        assertEquals(LocalDateTime.of(2024, 6, 1, 0, 0), forecast.first().date)
        assertEquals(GraphInterval.YEARLY, interval)
    }
}
