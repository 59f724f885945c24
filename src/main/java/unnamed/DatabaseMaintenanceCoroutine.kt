package unnamed

// Builds the connection block that empties the given tables in an immediate transaction and,
// once no transaction is open any more, checkpoints and vacuums the database
internal fun RoomDatabase.clearTablesBlock(
    hasForeignKeys: Boolean,
    tableNames: Array<String>,
): suspend (Transactor) -> Unit = { transactor ->
    if (!transactor.d()) {
        invalidationTracker.d()
    }
    transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
        if (hasForeignKeys) {
            // Foreign key checks are postponed until commit, so the tables can be emptied in any
            // order.
            execSQL("PRAGMA defer_foreign_keys = TRUE")
        }
        for (tableName in tableNames) {
            execSQL("DELETE FROM `$tableName`")
        }
    }
    if (!transactor.d()) {
        // These run only outside a transaction, since SQLite rejects VACUUM inside one.
        transactor.execSQL("PRAGMA wal_checkpoint(FULL)")
        transactor.execSQL("VACUUM")
        val tracker = invalidationTracker
        tracker.c.e(tracker.f, tracker.g)
    }
}
