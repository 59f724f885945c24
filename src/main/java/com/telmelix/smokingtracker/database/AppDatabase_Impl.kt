/*
 * Supplies the concrete database that AppDatabase.getDatabase builds. Room calls the open delegate
 * when the file is created, opened or migrated, and onValidateSchema compares each table on disk
 * with the COLUMNS description. The TABLES map drives creating, dropping, change tracking and
 * clearing, so a new table belongs in both maps. The six DAOs are built lazily and then shared.
 */
package com.telmelix.smokingtracker.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.telmelix.smokingtracker.database.dao.AchievementDao
import com.telmelix.smokingtracker.database.dao.CostsDao
import com.telmelix.smokingtracker.database.dao.HistoryDao
import com.telmelix.smokingtracker.database.dao.NotesDao
import com.telmelix.smokingtracker.database.dao.NotificationsSettingsDao
import com.telmelix.smokingtracker.database.dao.SettingsDao
import kotlin.reflect.KClass
import unnamed.AchievementDaoImpl
import unnamed.CostsDaoImpl
import unnamed.EnumConverter
import unnamed.NotesDaoImpl
import unnamed.NotificationsSettingsDaoImpl
import unnamed.RoomHistoryDao
import unnamed.SettingsDaoImpl

/**
 * What room-compiler would generate for AppDatabase, written by hand: the six tables, their
 * validation after a migration, and one DAO implementation each.
 */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is created on first access and then reused, so every getter call returns the same
     * instance.
     */
    private val _historyDao: HistoryDao by lazy { RoomHistoryDao(this) }
    private val _achievementDao: AchievementDao by lazy { AchievementDaoImpl(this) }
    private val _notesDao: NotesDao by lazy { NotesDaoImpl(this) }
    private val _costsDao: CostsDao by lazy { CostsDaoImpl(this) }
    private val _settingsDao: SettingsDao by lazy { SettingsDaoImpl(this) }
    private val _notificationsSettingsDao: NotificationsSettingsDao by lazy { NotificationsSettingsDaoImpl(this) }

    /**
     * VERSION is compared with the file's stored version to choose migrations. IDENTITY_HASH
     * serves as both the identity hash and the legacy hash checked against room_master_table.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            // Creates the tables in TABLES order, then records the identity hash in
            // room_master_table under the fixed row id 42 so a later open can check it. INSERT OR
            // REPLACE keeps that a single row.
            override fun createAllTables(connection: SQLiteConnection) {
                TABLES.values.forEach { connection.execSQL(it) }
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)")
                    .use { it.bindLong(1, 42); it.bindText(2, IDENTITY_HASH); it.step() }
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the six app tables are dropped; room_master_table stays.
                TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(connection: SQLiteConnection) {}

            // Sets up change tracking on each opened connection so that writes to the six tables
            // reach their observers.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            // Checks tables in COLUMNS order and returns at the first one whose on-disk layout
            // differs, with both layouts in the message. A pass needs every table to match.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                for ((table, columns) in COLUMNS) {
                    val expected = TableInfo(table, columns.associate { (name, type) ->
                        val notNull = !name.endsWith('?')
                        val column = name.removeSuffix("?")
                        column to TableInfo.Column(column, type, notNull, if (column == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
                    }, emptySet(), emptySet())
                    val existing = TableInfo.read(connection, table)
                    if (expected != existing) {
                        return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$existing")
                    }
                }
                return ValidationResult(true, null)
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        // The false flag means no foreign-key handling around the clear, which fits tables
        // declared without foreign keys.
        performClear(false, *TABLES.keys.toTypedArray())
    }

    /**
     * Names EnumConverter for the history, achievement, notes and costs DAOs.
     * AppDatabase.getDatabase registers the matching instance on the builder.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        HistoryDao::class to listOf(EnumConverter::class),
        AchievementDao::class to listOf(EnumConverter::class),
        NotesDao::class to listOf(EnumConverter::class),
        CostsDao::class to listOf(EnumConverter::class),
        SettingsDao::class to emptyList(),
        NotificationsSettingsDao::class to emptyList(),
    )

    /**
     * No automatic migrations. Schema upgrades come only from the DatabaseMigrations list added in
     * AppDatabase.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    override fun historyDao(): HistoryDao = _historyDao

    override fun achievementDao(): AchievementDao = _achievementDao

    override fun notesDao(): NotesDao = _notesDao

    override fun costsDao(): CostsDao = _costsDao

    override fun settingsDao(): SettingsDao = _settingsDao

    override fun notificationsSettingsDao(): NotificationsSettingsDao = _notificationsSettingsDao

    private companion object {
        /**
         * Schema version compared with the one stored in the file. An older file is upgraded
         * through the registered migrations.
         */
        const val VERSION = 4
        const val IDENTITY_HASH = "3f6b2a8c1d9e4f7a0b5c6d2e8f1a4b7c"

        /**
         * AI gives auto-assigned ids to the four list tables. PK, used by the two settings tables,
         * keeps whatever id the row carries.
         */
        const val AI = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
        const val PK = "`id` INTEGER PRIMARY KEY NOT NULL"
        /**
         * A linked map keeps creation order stable, and its keys also feed dropAllTables, the
         * invalidation tracker and clearAllTables. Each statement's columns must agree with
         * COLUMNS, which the schema check reads.
         */
        val TABLES = linkedMapOf(
            "history" to "CREATE TABLE IF NOT EXISTS `history` ($AI, `lent` INTEGER NOT NULL, `createdAt` TEXT NOT NULL)",
            "achievements" to "CREATE TABLE IF NOT EXISTS `achievements` ($AI, `image` TEXT NOT NULL, `value` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `times` INTEGER NOT NULL, `lastAchieved` TEXT, `reset` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `category` TEXT NOT NULL, `unit` TEXT NOT NULL)",
            "notes" to "CREATE TABLE IF NOT EXISTS `notes` ($AI, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `mood` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL)",
            "costs" to "CREATE TABLE IF NOT EXISTS `costs` ($AI, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `price` REAL NOT NULL)",
            "settings" to "CREATE TABLE IF NOT EXISTS `settings` ($PK, `theme` INTEGER NOT NULL, `language` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `currency` TEXT NOT NULL, `customCurrency` TEXT NOT NULL)",
            "notifications_settings" to "CREATE TABLE IF NOT EXISTS `notifications_settings` ($PK, `system` INTEGER NOT NULL, `achievements` INTEGER NOT NULL, `progress` INTEGER NOT NULL)",
        )

        /** Columns of each table for the schema check; a trailing ? marks a nullable column. */
        val COLUMNS = mapOf(
            "history" to listOf("id" to "INTEGER", "lent" to "INTEGER", "createdAt" to "TEXT"),
            "achievements" to listOf("id" to "INTEGER", "image" to "TEXT", "value" to "INTEGER", "title" to "TEXT", "message" to "TEXT", "times" to "INTEGER", "lastAchieved?" to "TEXT", "reset" to "INTEGER", "notify" to "INTEGER", "category" to "TEXT", "unit" to "TEXT"),
            "notes" to listOf("id" to "INTEGER", "title" to "TEXT", "content" to "TEXT", "mood" to "INTEGER", "createdAt" to "TEXT", "updatedAt" to "TEXT"),
            "costs" to listOf("id" to "INTEGER", "startDate" to "TEXT", "endDate" to "TEXT", "price" to "REAL"),
            "settings" to listOf("id" to "INTEGER", "theme" to "INTEGER", "language" to "INTEGER", "frequency" to "INTEGER", "currency" to "TEXT", "customCurrency" to "TEXT"),
            "notifications_settings" to listOf("id" to "INTEGER", "system" to "INTEGER", "achievements" to "INTEGER", "progress" to "INTEGER"),
        )
    }
}
