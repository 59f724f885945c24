package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of four fixed statements on the connection passed to execute. Operation picks the
 * statement, value is bound as the long parameter, and argument is the row id or the DAO.
 */
public final class DatabaseTask implements Function1<SQLiteConnection, Object> {

    public final int operation;

    public final long value;

    public final Object argument;

    public DatabaseTask(int operation, long value, Object argument) {
        this.operation = operation;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        try {
            int operation = this.operation;
            Unit unit = Unit.INSTANCE;
            Object argument = this.argument;
            long value = this.value;
            switch (operation) {
                case 0:
                    String id0 = (String) argument;
                    SQLiteConnection db0 = (SQLiteConnection) connection;
                    // Throws NullPointerException before prepare if the connection is null.
                    db0.getClass();
                    SQLiteStatement cursor0 = db0.prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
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
                    SQLiteConnection db1 = (SQLiteConnection) connection;
                    db1.getClass();
                    SQLiteStatement cursor1 = db1.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        cursor1.bindLong(1, value);
                        cursor1.bindText(2, id1);
                        cursor1.step();
                        // The changed-row count is read before the finally block closes the
                        // statement. Case 1 therefore returns that count, while the other updates
                        // return Unit.
                        return SQLiteConnectionUtil.getTotalChangedRows(db1);
                    } finally {
                        cursor1.close();
                    }
                case 2:
                    String id2 = (String) argument;
                    SQLiteConnection db2 = (SQLiteConnection) connection;
                    db2.getClass();
                    SQLiteStatement cursor2 = db2.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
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
                    SQLiteConnection db3 = (SQLiteConnection) connection;
                    db3.getClass();
                    SQLiteStatement cursor3 = db3.prepare("SELECT * FROM notes WHERE id = ?");
                    try {
                        cursor3.bindLong(1, value);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "title");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "content");
                        int moodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "mood");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor3, "updatedAt");
                        if (cursor3.step()) {
                            long id = cursor3.getLong(idIndex);
                            String title = cursor3.getText(titleIndex);
                            String content = cursor3.getText(contentIndex);
                            // Mood is read as a 64-bit integer and narrowed to int here.
                            int mood = (int) cursor3.getLong(moodIndex);
                            String createdAtText = cursor3.getText(createdAtIndex);
                            LocalDateTime createdAt = notesDao.getConverter().toLocalDateTime(createdAtText);
                            String updatedAtText = cursor3.getText(updatedAtIndex);
                            LocalDateTime updatedAt = notesDao.getConverter().toLocalDateTime(updatedAtText);
                            return new NoteEntity(id, title, content, mood, createdAt, updatedAt);
                        }
                        // A missing row gives null.
                        return null;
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
