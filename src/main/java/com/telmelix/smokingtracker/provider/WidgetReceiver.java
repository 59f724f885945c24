/*
 * Broadcast receiver for the two widget actions. Adding an entry runs as a coroutine on the IO
 * dispatcher while goAsync keeps the broadcast open. The midnight action schedules the next
 * midnight update and redraws every widget. A null action or any other action is ignored.
 */
package com.telmelix.smokingtracker.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AddEntryBlock;
import unnamed.WidgetUpdater;

public final class WidgetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no action matches neither case, so it returns early.
        if (action == null) {
            return;
        }
        switch (action) {
            case WidgetUpdater.ACTION_ADD_NEW_ENTRY: {
                // Ensures WidgetUpdater is initialized
                Map widgetRegistry = WidgetUpdater.widgetRegistry;
                // goAsync lets the work outlive onReceive; the returned PendingResult is passed to
                // AddEntryBlock together with the context.
                PendingResult pendingResult = goAsync();
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // A new scope on Dispatchers.IO is created for each broadcast, so the entry is
                // added off the main thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddEntryBlock(context, pendingResult, null));
                break;
            }
            case WidgetUpdater.ACTION_MIDNIGHT_WIDGET_UPDATE: {
                Map widgetRegistry = WidgetUpdater.widgetRegistry;
                WidgetUpdater.scheduleMidnightUpdate(context);
                WidgetUpdater.updateAllWidgets(context);
                break;
            }
        }
    }
}
