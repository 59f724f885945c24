/*
 * Main screen: holds a four-page pager with a page-change callback and a bottom-navigation
 * listener, and owns the hourly notification job. setupViews blocks on a coroutine for the startup
 * state and builds the pages and listeners. On the first launch it asks for notification
 * permission; on later launches it creates the channel and schedules the worker if permission is
 * held. onResume repeats the channel and scheduling step, and the KEEP policy leaves an already
 * enqueued job untouched.
 */
package com.telmelix.smokingtracker.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.telmelix.smokingtracker.database.AppDatabase;
import com.telmelix.smokingtracker.utils.notifications.Worker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import unnamed.ActivityMainBinding;
import unnamed.BackPressHandler;
import unnamed.BaseActivity;
import unnamed.ConsumeLongClickListener;
import unnamed.CoroutineLambda;
import unnamed.FirstPageFactory;
import unnamed.FourthPageFactory;
import unnamed.FragmentProvider;
import unnamed.MainActivityLambda;
import unnamed.MainBindingInflater;
import unnamed.MainPageChangeCallback;
import unnamed.MainViewModel;
import unnamed.MainViewModelLambda;
import unnamed.NotificationPermissionHelper;
import unnamed.PagesAdapter;
import unnamed.PermissionResultLambda;
import unnamed.SecondPageFactory;
import unnamed.StartupDialog;
import unnamed.StartupState;
import unnamed.ThirdPageFactory;
import unnamed.UiCallbackLambda;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first getValue call and reused after that; nothing is built while the
     * activity is constructed.
     */
    public final Lazy viewModelFactoryLazy = LazyKt.lazy(new MainActivityLambda(this, (byte) 0));
    /**
     * ViewModelLazy takes the view-model class, then producers for the ViewModelStore, the factory
     * and the creation extras; the model is created on first access of its value.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(MainViewModel.class), new MainViewModelLambda(this, (byte) 0), new MainActivityLambda(this, (byte) 1), new MainViewModelLambda(this, (byte) 1));
    /**
     * One helper per activity instance; setupViews stores the first-run callback in its
     * resultCallback field before launching its permission request.
     */
    public final NotificationPermissionHelper notificationHelper = new NotificationPermissionHelper(this);

    public MainActivity() {
        super(MainBindingInflater.INSTANCE);
    }

    /**
     * runBlocking holds the main thread until the startup-state coroutine finishes, so state is
     * ready for the dialog check at the end.
     */
    @Override
    public final Object setupViews() throws InterruptedException {
        // Loads the startup state synchronously before the UI is set up
        StartupState state = (StartupState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineLambda(this, null, (byte) 7));

        ActivityMainBinding mainBinding = this.binding;
        ViewPager2 viewPager2 = mainBinding.viewPager;
        List<FragmentProvider> pages = CollectionsKt.listOf(new FragmentProvider[]{FirstPageFactory.INSTANCE, SecondPageFactory.INSTANCE, ThirdPageFactory.INSTANCE, FourthPageFactory.INSTANCE});
        viewPager2.setAdapter(new PagesAdapter(this, pages));
        // Registers the page change callback on the pager's callback list
        viewPager2.registerOnPageChangeCallback(new MainPageChangeCallback(this, (byte) 2));

        mainBinding.bottomNavigation.setOnItemSelectedListener(new UiCallbackLambda(this, (byte) 6));
        // Registered with this activity as lifecycle owner, so the handler is active only while
        // the activity is at least started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, (byte) 1));

        SharedPreferences sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to true, so a missing key, as after a fresh install or cleared data, counts as
        // the first run.
        boolean isFirstRun = sharedPreferences.getBoolean("first_run", true);
        if (isFirstRun) {
            PermissionResultLambda onPermissionResult = new PermissionResultLambda(this, (byte) 5);
            // With permission already granted, the callback runs at once with TRUE instead of
            // waiting for a system prompt.
            if (this.notificationHelper.hasPermission()) {
                onPermissionResult.invoke(Boolean.TRUE);
            } else {
                // The callback is stored before the launch so it is in place when the result
                // arrives.
                this.notificationHelper.resultCallback = onPermissionResult;
                this.notificationHelper.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
            // Cleared as soon as the request is started, not when it is answered; apply() writes
            // asynchronously.
            sharedPreferences.edit().putBoolean("first_run", false).apply();
        } else if(this.notificationHelper.hasPermission()) {
            // Creating a channel whose ID already exists does not add a second one, so repeating
            // this on each launch does not pile up channels.
            NotificationChannel channel = new NotificationChannel("smoking_tracker_channel", "Smoking Tracker Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Smoking monitoring notifications");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            scheduleNotificationWork();
        }

        // On the first run the dialog is skipped even when state.showDialog is true, so the
        // permission request is the only prompt.
        if (!isFirstRun && state.showDialog) {
            new StartupDialog(this, this).show();
        }

        return Unit.INSTANCE;
    }

    /**
     * Runs on every start, so each bottom-navigation item view gets a fresh
     * ConsumeLongClickListener; items whose view cannot be found by ID are skipped.
     */
    @Override
    public final void onStart() {
        super.onStart();
        BottomNavigationView bottomNavigationView = this.binding.bottomNavigation;
        Menu menu = bottomNavigationView.getMenu();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            View navigationItemView = bottomNavigationView.findViewById(menu.getItem(i).getItemId());
            if (navigationItemView != null) {
                navigationItemView.setOnLongClickListener(new ConsumeLongClickListener());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on every resume, so a permission granted while the activity was paused
        // leads to the channel and job being set up here.
        if (this.notificationHelper.hasPermission()) {
            NotificationChannel channel = new NotificationChannel("smoking_tracker_channel", "Smoking Tracker Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Smoking monitoring notifications");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            scheduleNotificationWork();
        }

    }

    // The database that the pages read.
    public final AppDatabase getAppDatabase() {
        return getDatabase();
    }

    // The notification permission helper, as the export reads it.
    public final NotificationPermissionHelper getPermissionsHelper() {
        return notificationHelper;
    }

    // The permission was just granted (the channel exists by now).
    public final void onNotificationsAllowed() {
        scheduleNotificationWork();
    }

    public final void scheduleNotificationWork() {
        // Hourly; the flex period defaults to the whole interval, so a run may fall anywhere in
        // each hour.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(Worker.class, 1, TimeUnit.HOURS).build();
        // KEEP leaves an existing job with this unique name untouched, so repeated calls from
        // setupViews, onResume and onNotificationsAllowed do not restart the hourly schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("smoking_notification_work", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
