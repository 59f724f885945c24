/*
 * Reads all notes on a Room connection, turning each row of the SELECT into a NoteEntity with both
 * timestamps parsed back by the dao's converter.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * NotesDao.getAll: every note, newest first.
 */
public final class NoteQueryTask implements Function1<SQLiteConnection, Object> {
    public final NotesDaoImpl dao;

    public NoteQueryTask(NotesDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Returns the newest notes first. createdAt and updatedAt are read with
        // no null check and go straight to the converter.
        SQLiteStatement statement = connection.prepare("SELECT * FROM notes ORDER BY createdAt DESC");
        ArrayList<NoteEntity> list;
        try {
            // Indices are found by name and throw if a column is missing, so the table's column
            // order does not matter.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int moodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mood");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            list = new ArrayList<>();
            // step returns false after the last row, so with no notes the loop never runs and an
            // empty list is returned.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String title = statement.getText(titleIndex);
                String content = statement.getText(contentIndex);
                // mood is read as a long and narrowed to int.
                int mood = (int) statement.getLong(moodIndex);
                String createdAtText = statement.getText(createdAtIndex);
                LocalDateTime createdAt = dao.getConverter().toLocalDateTime(createdAtText);
                String updatedAtText = statement.getText(updatedAtIndex);
                LocalDateTime updatedAt = dao.getConverter().toLocalDateTime(updatedAtText);
                list.add(new NoteEntity(id, title, content, mood, createdAt, updatedAt));
            }
        } finally {
            // The statement is closed even if a read or a conversion throws, and list is returned
            // only after that.
            statement.close();
        }
        return list;
    }
}
