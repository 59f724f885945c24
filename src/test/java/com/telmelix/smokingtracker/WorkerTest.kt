/*
 * Checks when the notification Worker posts, using Robolectric and WorkManager's test helpers.
 * Before each test, the setup leaves exactly one history entry, a day and a minute old. The first
 * test launches MainActivity so that it enqueues the work, waits for a progress and an achievement
 * notification, and then runs the worker again directly. The other tests call doWork() themselves
 * to check the POST_NOTIFICATIONS permission, the stored settings and the SDK-level rule.
 */
package com.telmelix.smokingtracker

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.utils.notifications.Worker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class WorkerTest {
    /**
     * The shadow of this notification manager records every notification posted through it, and
     * the assertions read that record.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    /**
     * Runs before each test: reset the database, then insert a single entry created just over 24
     * hours ago, which is the only history the worker sees.
     */
    @Before
    fun lastEntryADayOld() = runBlocking {
        TestDatabase.reset()
        AppDatabase.getDatabase(context).historyDao()
            .insert(HistoryEntity(lent = 0, createdAt = LocalDateTime.now().minusDays(1).minusMinutes(1)))
    }

    @Test
    fun hourlyRunPostsTheReachedAchievementAndProgressOncePerFrequency() {
        // Granted first, because the next test shows that a denied permission posts nothing.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Must come before the activity is created, since creating it enqueues the work; the
        // SynchronousExecutor runs that work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // MainActivity schedules the work as it is created (before the home page's own evaluator
        // starts); under the test driver the first period runs as soon as the work is enqueued.
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Two means exactly the progress notification plus the achievement.
        awaitNotifications(2)
        // The titles are compared as a set, so the order of posting does not matter.
        val titles = shadowOf(notificationManager).allNotifications.map { it.extras.getString("android.title") }.toSet()
        assertEquals(setOf(context.getString(R.string.worker_progress_title), context.getString(R.string.achievement_title_w1d)), titles)
        assertEquals("smoking_tracker_channel", shadowOf(notificationManager).allNotifications[0].channelId)

        // Clears the shadow's record so the next run is counted from zero.
        notificationManager.cancelAll()
        // A second run within the hour: the achievement was posted already, the progress is not due.
        runBlocking { TestListenableWorkerBuilder<Worker>(context).build().doWork() }
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun nothingIsPostedWithTheTogglesOffOrWithoutPermission() = runBlocking {
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A denied permission still gives success(), not a failure or a retry.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<Worker>(context).build().doWork())
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Settings row with id 0 and flags true, false, false; with these, granting the permission
        // is not enough.
        AppDatabase.getDatabase(context).notificationsSettingsDao().update(NotificationsSettingsEntity(0, true, false, false))
        TestListenableWorkerBuilder<Worker>(context).build().doWork()
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun belowAndroid13TheRunNeedsNoRuntimePermission() = runBlocking {
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The real value is saved so the finally block can put it back.
        val sdk = Build.VERSION.SDK_INT
        // S_V2 is API 32, below Android 13, where POST_NOTIFICATIONS became a runtime permission.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            TestListenableWorkerBuilder<Worker>(context).build().doWork()
        } finally {
            // Restored even if doWork() throws, so later tests see the true SDK level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // Both notifications are posted even though the permission is denied.
        assertEquals(2, shadowOf(notificationManager).allNotifications.size)
    }

    /**
     * Waits until at least count notifications exist, then requires exactly count, so an extra one
     * fails the test.
     */
    private fun awaitNotifications(count: Int) {
        idleUntil { shadowOf(notificationManager).allNotifications.size >= count }
        assertEquals(count, shadowOf(notificationManager).allNotifications.size)
    }
}
