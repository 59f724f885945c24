/*
 * Runs a date-bounded history query on a Room connection. start and end go through the dao's
 * converter as text and are compared by SQLite's BETWEEN.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

/**
 * History between two times, both included. Kinds: 0 getCountBetween (smoked rows only, lent = 0),
 * 1 getBetween (all rows, newest first).
 */
public final class HistoryRangeTask implements Function1<SQLiteConnection, Object> {
    public final RoomHistoryDao dao;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final int kind;

    public HistoryRangeTask(RoomHistoryDao dao, LocalDateTime start, LocalDateTime end, int kind) {
        this.dao = dao;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.kind == 0
                ? "SELECT COUNT(*) FROM history WHERE createdAt BETWEEN ? AND ? AND lent = ?"
                : "SELECT * FROM history WHERE createdAt BETWEEN ? AND ? ORDER BY createdAt DESC");
        try {
            // BETWEEN compares the converted text, so the range is chronological only insofar as
            // that text sorts in time order.
            statement.bindText(1, this.dao.getConverter().fromDateTime(this.start));
            statement.bindText(2, this.dao.getConverter().fromDateTime(this.end));
            if (this.kind == 0) {
                statement.bindLong(3, 0);
                // COUNT(*) returns one row even when nothing matches, giving 0; the step check
                // guards the read.
                return statement.step() ? (int) statement.getLong(0) : 0;
            }
            // The list kind reuses HistoryQueryTask.readAll to map the rows.
            return HistoryQueryTask.readAll(this.dao, statement);
        } finally {
            statement.close();
        }
    }
}
