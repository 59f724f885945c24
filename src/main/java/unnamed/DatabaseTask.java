/*
 * Runs one of four fixed SQL statements on a given connection, chosen by the operation code set at
 * construction. The long value is bound as the first parameter in every case, and the argument
 * supplies either a workspec id or the notes DAO. Codes 0 to 2 update one column of the workspec
 * row with that id; every other code reads one note by id and builds a NoteEntity. Each prepared
 * statement is closed in a finally block, and any throwable is rethrown unchecked.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
            // Unit is the result for the two updates that report nothing back.
            Unit unit = Unit.INSTANCE;
            Object argument = this.argument;
            long value = this.value;
            switch (operation) {
                case 0:
                    String id0 = (String) argument;
                    // getClass() makes a null connection fail with NullPointerException before
                    // anything is prepared.
                    connection.getClass();
                    SQLiteStatement statement0 = connection.prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
                    try {
                        statement0.bindLong(1, value);
                        statement0.bindText(2, id0);
                        // step runs the update; its return value is not needed because an UPDATE
                        // yields no rows.
                        statement0.step();
                    } finally {
                        statement0.close();
                    }
                    return unit;
                case 1:
                    String id1 = (String) argument;
                    connection.getClass();
                    SQLiteStatement statement1 = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        statement1.bindLong(1, value);
                        statement1.bindText(2, id1);
                        statement1.step();
                        // Only code 1 returns the changed-row count read from the connection, so a
                        // caller can tell whether the id matched a row; the finally block still
                        // closes the statement after the count is taken.
                        return SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement1.close();
                    }
                case 2:
                    String id2 = (String) argument;
                    connection.getClass();
                    SQLiteStatement statement2 = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement2.bindLong(1, value);
                        statement2.bindText(2, id2);
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return unit;
                // Any code other than 0 to 2 runs the note query, and the argument must then be
                // the notes DAO or the cast throws.
                default:
                    NotesDaoImpl notesDao = (NotesDaoImpl) argument;
                    connection.getClass();
                    SQLiteStatement statement3 = connection.prepare("SELECT * FROM notes WHERE id = ?");
                    try {
                        statement3.bindLong(1, value);
                        // Column indexes are resolved by name before stepping, so a missing column
                        // throws even when no row matches.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "title");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "content");
                        int moodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "mood");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "createdAt");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "updatedAt");
                        // Only the first result row is read.
                        if (statement3.step()) {
                            long id = statement3.getLong(idIndex);
                            String title = statement3.getText(titleIndex);
                            String content = statement3.getText(contentIndex);
                            // mood is read as a long and narrowed to int.
                            int mood = (int) statement3.getLong(moodIndex);
                            String createdAtText = statement3.getText(createdAtIndex);
                            // Both timestamps are stored as text and parsed with the DAO's
                            // converter.
                            LocalDateTime createdAt = notesDao.getConverter().toLocalDateTime(createdAtText);
                            String updatedAtText = statement3.getText(updatedAtIndex);
                            LocalDateTime updatedAt = notesDao.getConverter().toLocalDateTime(updatedAtText);
                            return new NoteEntity(id, title, content, mood, createdAt, updatedAt);
                        }
                        // A missing row gives null.
                        return null;
                    } finally {
                        statement3.close();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any throwable, checked ones included, without wrapping, because the cast to T is
     * erased at run time. The declared RuntimeException return lets callers write throw so the
     * compiler treats the branch as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
