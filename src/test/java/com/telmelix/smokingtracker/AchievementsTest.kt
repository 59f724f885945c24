/*
 * Tests the achievements screen and time-based achievement counting under Robolectric. The first
 * test opens AchievementsActivity on the shared test database, checks both tab titles, waits for
 * each page's list to fill, and checks that back finishes the activity. The second builds its own
 * in-memory Room database seeded by DatabaseSeeder and drives FragmentRegistry directly. It checks
 * that one smoke-free day is counted once however often it is checked, and that it counts again
 * one day after a reset and a new entry.
 */
package com.telmelix.smokingtracker

import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.telmelix.smokingtracker.activity.AchievementsActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AchievementResetter
import unnamed.DatabaseSeeder
import unnamed.EnumConverter
import unnamed.FragmentRegistry
import unnamed.HistoryRepository
import unnamed.syncTimeBasedAchievements
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {

    @Test
    fun screenShowsTwoTabsOfSeededAchievementsAndBackCloses() {
        TestDatabase.reset()
        val activity: android.app.Activity = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Smoke-free time", "Cigarettes avoided"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Page 0 is expected to hold 14 rows and page 1 six; the first row was never reached, so
        // it shows a slash and zero times.
        val list = awaitPage(activity, 0, 14)
        val row = list.getChildAt(0)
        assertEquals("Last achieved: /", row.findViewById<android.widget.TextView>(R.id.text_last_achieved_label).text.toString())
        assertEquals("Achieved: 0 times", row.findViewById<android.widget.TextView>(R.id.text_achieved_count_label).text.toString())

        tabs.getTabAt(1)!!.select()
        awaitPage(activity, 1, 6)

        activity.findViewById<android.view.View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    /** The list of the given page once it shows [count] rows (Room answers on its own thread). */
    private fun awaitPage(activity: android.app.Activity, page: Int, count: Int): RecyclerView {
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // ViewPager2's FragmentStateAdapter tags each page fragment with f plus its item id, which
        // is the position by default.
        idleUntil { (fragments.findFragmentByTag("f$page")?.view as RecyclerView?)?.adapter?.itemCount == count }
        val list = fragments.findFragmentByTag("f$page")!!.view as RecyclerView
        assertEquals(count, list.adapter!!.itemCount)
        return list
    }

    @Test
    fun aReachedAchievementCountsOnceAndANewEntryReArmsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .addTypeConverter(EnumConverter()).addCallback(DatabaseSeeder(context)).build()
        val historyRepository = HistoryRepository(db.historyDao())
        val achievementRepository = AchievementResetter(db.achievementDao())
        val evaluator = FragmentRegistry(historyRepository = historyRepository, achievementRepository = achievementRepository)

        // One day and one minute back, so the one-day achievement is already due at the first
        // check.
        val start = LocalDateTime.now().minusDays(1).minusMinutes(1)
        db.historyDao().insert(HistoryEntity(lent = 0, createdAt = start))
        // A second tick counts nothing twice.
        repeat(2) { evaluator.syncTimeBasedAchievements(db.historyDao().getLast()!!) }
        assertEquals(1L, db.achievementDao().getAll()[0].times)

        // A new entry, as the home page adds it: re-armed, the first achievement is due again a day later.
        db.achievementDao().resetAll(true)
        val restart = LocalDateTime.now()
        db.historyDao().insert(HistoryEntity(lent = 0, createdAt = restart))
        // These are cleared so that the next call does not reuse values the evaluator kept from
        // the earlier run.
        evaluator.cache.clear()
        evaluator.averagePerDay = null
        evaluator.syncTimeBasedAchievements(db.historyDao().getLast()!!)
        // Right after the new entry nothing is due yet: times stays 1, and lastAchieved is
        // expected to be null after the reset.
        assertEquals(1L to null, db.achievementDao().getAll()[0].let { it.times to it.lastAchieved })
        // Checking at restart plus one day reaches the achievement again, raising times to 2 and
        // recording that moment as lastAchieved.
        evaluator.updateAchievements(restart, restart.plusDays(1))
        assertEquals(2L to restart.plusDays(1), db.achievementDao().getAll()[0].let { it.times to it.lastAchieved })
        db.close()
    }
}
