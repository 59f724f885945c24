/*
 * Hands out one Room database per process, built on first request from the application context.
 * The builder gets the enum converter, the listed migrations and a DatabaseSeeder callback. The
 * six DAO getters are abstract; AppDatabase_Impl supplies them.
 */
package com.telmelix.smokingtracker.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.telmelix.smokingtracker.database.dao.AchievementDao;
import com.telmelix.smokingtracker.database.dao.CostsDao;
import com.telmelix.smokingtracker.database.dao.HistoryDao;
import com.telmelix.smokingtracker.database.dao.NotesDao;
import com.telmelix.smokingtracker.database.dao.NotificationsSettingsDao;
import com.telmelix.smokingtracker.database.dao.SettingsDao;

import java.util.Arrays;

import unnamed.DatabaseMigrations;
import unnamed.DatabaseSeeder;
import unnamed.EnumConverter;

/**
 * The app's Room database "smoking_tracker" (implementation: AppDatabase_Impl).
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread reading a non-null value also sees the finished instance. It is
     * only written under the class lock.
     */
    private static volatile AppDatabase database;

    public abstract HistoryDao historyDao();

    public abstract AchievementDao achievementDao();

    public abstract NotesDao notesDao();

    public abstract CostsDao costsDao();

    public abstract SettingsDao settingsDao();

    public abstract NotificationsSettingsDao notificationsSettingsDao();

    public static AppDatabase getDatabase(Context context) {
        AppDatabase appDatabase = database;
        if (appDatabase == null) {
            // The second read under the lock stops two threads that both saw null from building
            // two databases.
            synchronized (AppDatabase.class) {
                appDatabase = database;
                if (appDatabase == null) {
                    RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "smoking_tracker");
                    databaseBuilder.addTypeConverter(new EnumConverter());
                    Migration[] migrations = DatabaseMigrations.MIGRATIONS;
                    // The builder gets a copy of the shared MIGRATIONS array, not the array
                    // itself.
                    databaseBuilder.addMigrations(Arrays.copyOf(migrations, migrations.length));
                    // A fresh install gets its settings rows and achievements.
                    databaseBuilder.addCallback(new DatabaseSeeder(context.getApplicationContext()));
                    appDatabase = databaseBuilder.build();
                    database = appDatabase;
                }
            }
        }
        // Returns the local copy, which saves a second volatile read.
        return appDatabase;
    }
}
