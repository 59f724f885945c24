package unnamed;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import java.time.LocalDateTime;

/**
 * Runs one of four fixed statements on the connection passed to execute. Operation picks the
 * statement, value is bound as the long parameter, and argument is the row id or the DAO.
 */
public final class DatabaseTask implements ConnectionBlock {

    public final int operation;

    public final long value;

    public final Object argument;

    public DatabaseTask(int operation, long value, Object argument) {
        this.operation = operation;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object execute(Object connection) {
        try {
            int operation = this.operation;
            KotlinUnit unit = KotlinUnit.INSTANCE;
            Object argument = this.argument;
            long value = this.value;
            switch (operation) {
                case 0:
                    String id0 = (String) argument;
                    RoomDatabaseWrapper db0 = (RoomDatabaseWrapper) connection;
                    // Throws NullPointerException before prepare if the connection is null.
                    db0.getClass();
                    SqlCursor cursor0 = db0.prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
                    try {
                        cursor0.bindLong(1, value);
                        cursor0.bindText(2, id0);
                        cursor0.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        cursor0.close();
                    }
                    return unit;
                case 1:
                    String id1 = (String) argument;
                    RoomDatabaseWrapper db1 = (RoomDatabaseWrapper) connection;
                    db1.getClass();
                    SqlCursor cursor1 = db1.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        cursor1.bindLong(1, value);
                        cursor1.bindText(2, id1);
                        cursor1.step();
                        // The changed-row count is read before the finally block closes the
                        // statement. Case 1 therefore returns that count, while the other updates
                        // return Unit.
                        return WorkInfoLookup.totalChangedRows(db1);
                    } finally {
                        cursor1.close();
                    }
                case 2:
                    String id2 = (String) argument;
                    RoomDatabaseWrapper db2 = (RoomDatabaseWrapper) connection;
                    db2.getClass();
                    SqlCursor cursor2 = db2.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        cursor2.bindLong(1, value);
                        cursor2.bindText(2, id2);
                        cursor2.step();
                    } finally {
                        cursor2.close();
                    }
                    return unit;
                default:
                    NotesDaoImpl notesDao = (NotesDaoImpl) argument;
                    RoomDatabaseWrapper db3 = (RoomDatabaseWrapper) connection;
                    db3.getClass();
                    SqlCursor cursor3 = db3.prepare("SELECT * FROM notes WHERE id = ?");
                    try {
                        cursor3.bindLong(1, value);
                        int idIndex = ViewBindings.columnIndexOrThrow(cursor3, "id");
                        int titleIndex = ViewBindings.columnIndexOrThrow(cursor3, "title");
                        int contentIndex = ViewBindings.columnIndexOrThrow(cursor3, "content");
                        int moodIndex = ViewBindings.columnIndexOrThrow(cursor3, "mood");
                        int createdAtIndex = ViewBindings.columnIndexOrThrow(cursor3, "createdAt");
                        int updatedAtIndex = ViewBindings.columnIndexOrThrow(cursor3, "updatedAt");
                        if (cursor3.step()) {
                            long id = cursor3.getLong(idIndex);
                            String title = cursor3.getText(titleIndex);
                            String content = cursor3.getText(contentIndex);
                            // Mood is read as a 64-bit integer and narrowed to int here.
                            int mood = (int) cursor3.getLong(moodIndex);
                            String createdAtText = cursor3.getText(createdAtIndex);
                            LocalDateTime createdAt = notesDao.getDatabase().toLocalDateTime(createdAtText);
                            String updatedAtText = cursor3.getText(updatedAtIndex);
                            LocalDateTime updatedAt = notesDao.getDatabase().toLocalDateTime(updatedAtText);
                            return new NoteEntity(id, title, content, mood, createdAt, updatedAt);
                        }
                        // A missing row is reported as an error; this query never returns null.
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.telmelix.smokingtracker.database.entity.NoteEntity'.");
                    } finally {
                        cursor3.close();
                    }
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, checked ones included, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception leave a method that declares none. The
     * return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
