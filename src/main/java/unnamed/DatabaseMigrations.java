/*
 * Lists the schema steps Room may chain when it opens an older database file.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.room.migration.MigrationKt;

/**
 * The app database's migrations; their steps are DatabaseOperation kinds 20 to 22.
 */
public final class DatabaseMigrations {
    /**
     * Room picks the chain by version, so a version 1 file runs the 1-2, 2-3 and 3-4 steps in
     * turn.
     */
    public static final Migration[] MIGRATIONS = {
            MigrationKt.Migration(1, 2, new DatabaseOperation(20)),
            MigrationKt.Migration(2, 3, new DatabaseOperation(21)),
            MigrationKt.Migration(3, 4, new DatabaseOperation(22))
    };

    private DatabaseMigrations() {
    }
}
