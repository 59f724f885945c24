/*
 * Home-screen widget provider that hands all work to WidgetUpdater. Each update redraws the given
 * widget IDs and schedules the midnight update again. Placing the first instance schedules it, and
 * removing the last instance cancels it.
 */
package com.telmelix.smokingtracker.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.WidgetUpdater;

public final class OnlyQuickAddWidget extends AppWidgetProvider {
    @Override
    public final void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Ensures WidgetUpdater is initialized
        Map widgetRegistry = WidgetUpdater.widgetRegistry;
        WidgetUpdater.updateWidgets(context, appWidgetManager, appWidgetIds, OnlyQuickAddWidget.class, true, true);
        WidgetUpdater.scheduleMidnightUpdate(context);
    }

    @Override
    public final void onEnabled(@NonNull Context context) {
        super.onEnabled(context);
        Map widgetRegistry = WidgetUpdater.widgetRegistry;
        // onEnabled runs when the first instance of this widget is placed.
        WidgetUpdater.scheduleMidnightUpdate(context);
    }

    @Override
    public final void onDisabled(@NonNull Context context) {
        super.onDisabled(context);
        Map widgetRegistry = WidgetUpdater.widgetRegistry;
        // onDisabled runs after the last instance is removed, so no midnight update is left
        // pending.
        WidgetUpdater.cancelMidnightUpdate(context);
    }
}
