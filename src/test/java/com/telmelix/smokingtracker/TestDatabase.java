/*
 * Closes the database singleton held in AppDatabase's private static field, then clears that field
 * through reflection.
 */
package com.telmelix.smokingtracker;

import com.telmelix.smokingtracker.database.AppDatabase;

import java.lang.reflect.Field;

/** The app's database singleton outlives a Robolectric test (and its files): tests close and forget it after each run. */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static void reset() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("database");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) database.close();
        // The field is cleared even when it was already null.
        field.set(null, null);
    }
}
