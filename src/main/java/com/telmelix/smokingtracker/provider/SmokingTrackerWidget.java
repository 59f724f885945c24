/*
 * Keeps the home-screen smoking tracker widgets current. For each widget, an update builds the
 * widget layout and computes today's, this week's and this month's time ranges. It then hands
 * those ranges, with repositories over the app database, to a WidgetRefreshJob launched on the IO
 * dispatcher. WidgetScheduler schedules a midnight intent to keep those ranges from going stale.
 * When onReceive gets that midnight action, it turns it into a standard update broadcast for every
 * placed widget, which the base class routes back into onUpdate. Enabling the widget, each regular
 * update and each midnight tick all schedule the next midnight update.
 */
package com.telmelix.smokingtracker.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.telmelix.smokingtracker.activity.MainActivity;
import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.database.AppDatabase;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.HistoryRepository;
import unnamed.SettingsRepository;
import unnamed.WidgetRefreshJob;
import unnamed.WidgetScheduler;

public final class SmokingTrackerWidget extends AppWidgetProvider {
    @Override
    public final void onEnabled(Context context) {
        // Dereferencing the arguments makes a null context or intent throw here rather than deeper
        // in the handler.
        context.getClass();
        super.onEnabled(context);
        WidgetScheduler.scheduleMidnightUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // The base class dispatches the standard widget actions (update, delete, enable, disable)
        // to the matching callbacks; the midnight action is not one of them and is handled below.
        super.onReceive(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), WidgetScheduler.ACTION_MIDNIGHT_WIDGET_UPDATE)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.getClass();
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SmokingTrackerWidget.class));
            appWidgetIds.getClass();
            // With no widgets placed, no update is sent, but the next midnight update is still
            // scheduled.
            if (appWidgetIds.length != 0) {
                Intent updateIntent = new Intent(context, SmokingTrackerWidget.class);
                updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                // Sending ACTION_APPWIDGET_UPDATE with the ids back to this provider makes the
                // base onReceive call onUpdate for them.
                context.sendBroadcast(updateIntent);
            }
            WidgetScheduler.scheduleMidnightUpdate(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DayOfWeek dayOfWeek;
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_smoking_tracker);
            AppDatabase database = AppDatabase.getDatabase(context);
            HistoryRepository historyRepository = new HistoryRepository(database.historyDao());
            SettingsRepository settingsRepository = new SettingsRepository(database.settingsDao());
            LocalDate now = LocalDate.now();
            now.getClass();
            LocalDateTime startOfDay = now.atStartOfDay();
            LocalTime localTime = LocalTime.MAX;
            // LocalTime.MAX is 23:59:59.999999999, so each end bound is the last instant of its
            // day.
            LocalDateTime endOfDay = now.atTime(localTime);
            dayOfWeek = DayOfWeek.MONDAY;
            // with(MONDAY) stays inside the ISO Monday-to-Sunday week, so on a Sunday it goes back
            // six days, and adding six days to that Monday returns to the same Sunday.
            LocalDateTime startOfWeek = now.with(dayOfWeek).atStartOfDay();
            LocalDateTime endOfWeek = now.with(dayOfWeek).plusDays(6).atTime(localTime);
            LocalDateTime startOfMonth = now.withDayOfMonth(1).atStartOfDay();
            // lengthOfMonth gives 28 to 31, for example 29 for a leap-year February, so the end
            // bound always falls on the month's last day.
            LocalDateTime endOfMonth = now.withDayOfMonth(now.lengthOfMonth()).atTime(localTime);
            Intent intent = new Intent(context, MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget the same PendingIntent
            // for MainActivity; FLAG_IMMUTABLE stops its holder from altering the intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The job runs in a new scope on the IO dispatcher and onUpdate returns without
            // waiting. The job receives both repositories, all six range bounds, the views, the
            // manager and this widget's id.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshJob(historyRepository, startOfDay, endOfDay, startOfWeek, endOfWeek, startOfMonth, endOfMonth, remoteViews, context, settingsRepository, appWidgetManager, appWidgetId, null));
        }
        // Scheduling here as well, not only in onEnabled, means every regular update also leaves a
        // midnight update pending.
        WidgetScheduler.scheduleMidnightUpdate(context);
    }
}
