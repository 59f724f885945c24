package com.telmelix.smokingtracker.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import unnamed.AddEntryBlock;
import unnamed.BackgroundDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcherBase;
import unnamed.CoroutineScopes;
import unnamed.DispatcherRegistry;
import unnamed.WidgetUpdater;

public final class WidgetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored, and so are actions matching neither case
        // below.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.example.smokingtracker.ACTION_ADD_NEW_ENTRY": {
                // Ensures WidgetUpdater is initialized
                Map widgetRegistry = WidgetUpdater.widgetRegistry;
                // goAsync keeps the broadcast alive past onReceive until pendingResult.finish() is
                // called. The result is passed into AddEntryBlock for that.
                PendingResult pendingResult = goAsync();
                CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
                CoroutineBuilders.launch(CoroutineScopes.create(BackgroundDispatcher.INSTANCE), null, null, new AddEntryBlock(context, pendingResult, null), 3);
                break;
            }
            case "com.example.smokingtracker.ACTION_MIDNIGHT_WIDGET_UPDATE": {
                Map widgetRegistry = WidgetUpdater.widgetRegistry;
                // Scheduling again before refreshing keeps a midnight update pending for the
                // following night.
                WidgetUpdater.scheduleMidnightUpdate(context);
                WidgetUpdater.updateAllWidgets(context);
                break;
            }
        }
    }
}
