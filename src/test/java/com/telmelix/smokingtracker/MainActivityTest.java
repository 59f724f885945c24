/*
 * Drives MainActivity under Robolectric. It checks that the bottom bar and the ViewPager2 pages
 * stay in step, that back first returns to page 0, and that launch handles the notification
 * permission, the stored theme and the hourly work. Every test gets its activity from launch(),
 * which idles the main looper so posted work has run before anything is asserted. WorkManager is
 * swapped for a synchronous test instance before each test. The database singleton and the
 * process-wide night mode are reset afterwards, so no state carries into the next test.
 */
package com.telmelix.smokingtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmelix.smokingtracker.activity.MainActivity;
import com.telmelix.smokingtracker.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActivityMainBinding;
import unnamed.AnalyticsFragment;
import unnamed.HomeFragment;
import unnamed.MonthFormatContext;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A synchronous executor runs enqueued work on the calling thread, so the unique-work
        // query later returns without waiting on a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @After
    public void tearDown() throws Exception {
        TestDatabase.reset();
        // The default night mode is static for the whole process and the theme test changes it, so
        // it is put back here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume. The idle afterwards runs
        // whatever those callbacks posted to the main thread.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ActivityMainBinding binding(MainActivity activity) {
        return activity.binding;
    }

    @Test
    public void barItemsOpenTheirPagesAndSwipesMoveTheBar() {
        MainActivity activity = launch();
        ViewPager2 pager = binding(activity).viewPager;
        BottomNavigationView bar = binding(activity).bottomNavigation;
        Menu menu = bar.getMenu();
        // The expected page class for each bar position, in order. The adapter and the menu must
        // both hold exactly this many entries.
        Class<?>[] pages = {HomeFragment.class, AnalyticsFragment.class, MonthFormatContext.class, SettingsFragment.class};
        assertEquals(pages.length, pager.getAdapter().getItemCount());
        assertEquals(pages.length, menu.size());
        for (int i = 0; i < pages.length; i++) {
            bar.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so the lookup by
            // "f" + i relies on the ids matching the positions.
            assertTrue(pages[i].isInstance(activity.getSupportFragmentManager().findFragmentByTag("f" + i)));
        }
        // The reverse direction: moving the pager, as a swipe would, must select the matching bar
        // item.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(menu.getItem(1).getItemId(), bar.getSelectedItemId());
        // Long presses on the bar are consumed (no tooltip).
        assertTrue(bar.findViewById(menu.getItem(2).getItemId()).performLongClick());
    }

    @Test
    public void backGoesToTheFirstPageThenLeaves() {
        MainActivity activity = launch();
        ViewPager2 pager = binding(activity).viewPager;
        pager.setCurrentItem(3, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        // From page 0 a second back finishes the activity. isFinishing turns true at once, without
        // idling the looper.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunAsksForNotificationsAndStoredThemeIsApplied() throws Exception {
        // The theme is written with raw SQL before launch so the activity reads theme 1 at start.
        // An UPDATE changes nothing when no row exists, so this relies on the settings row being
        // present when the singleton opens.
        AppDatabase.getDatabase(context).getOpenHelper().getWritableDatabase().execSQL("UPDATE settings SET theme = ?", new Object[]{1});
        MainActivity activity = launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Mode 0 is Context.MODE_PRIVATE. The flag defaults to true when absent, so false proves
        // that launch stored it.
        assertFalse(context.getSharedPreferences("settings", 0).getBoolean("first_run", true));
        // The user allows: channel and hourly work follow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result is handed to the activity directly, because Robolectric does not answer
        // permission requests by itself. The grant just before makes any later permission check
        // agree with it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("smoking_tracker_channel"));
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("smoking_notification_work").get().size());
    }

    @Test
    public void allowedNotificationsGetTheChannelAndOneHourlyWork() throws Exception {
        // The permission is granted before launch, so launch alone must create the channel and
        // enqueue the work.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch();
        // Started again: the work stays one (KEEP).
        launch();
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("smoking_tracker_channel"));
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("smoking_notification_work").get().size());
    }
}
