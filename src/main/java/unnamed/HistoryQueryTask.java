/*
 * Reads history rows on a Room connection: invoke picks one of three SELECTs by kind, and readAll
 * turns the prepared statement's rows into HistoryEntity objects. HistoryRangeTask reuses readAll
 * on its own statement, so readAll must keep reading columns by name rather than position.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads history rows. Kinds: 0 getLast (newest row or null), 1 getFirstRecordDate (oldest row or
 * null), 2 getAll (newest first).
 */
public final class HistoryQueryTask implements Function1<SQLiteConnection, Object> {
    public final RoomHistoryDao dao;
    public final int kind;

    public HistoryQueryTask(RoomHistoryDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    /** Reads every remaining row of a SELECT * FROM history statement. */
    static List<HistoryEntity> readAll(RoomHistoryDao dao, SQLiteStatement statement) {
        // Each index is looked up by column name and throws if the column is missing, so column
        // order in the result does not matter.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int lentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lent");
        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
        List<HistoryEntity> list = new ArrayList<>();
        // step returns false once the rows run out, so a query with no rows yields an empty list.
        while (statement.step()) {
            // lent is read as a long and narrowed to int, and the createdAt text goes back through
            // the converter.
            list.add(new HistoryEntity(statement.getLong(idIndex), (int) statement.getLong(lentIndex),
                    dao.getConverter().toLocalDateTime(statement.getText(createdAtIndex))));
        }
        return list;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        String sql;
        switch (this.kind) {
            case 0:
                sql = "SELECT * FROM history ORDER BY createdAt DESC LIMIT 1";
                break;
            case 1:
                sql = "SELECT * FROM history ORDER BY createdAt ASC LIMIT 1";
                break;
            default:
                sql = "SELECT * FROM history ORDER BY createdAt DESC";
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            List<HistoryEntity> list = readAll(this.dao, statement);
            if (this.kind == 2) {
                return list;
            }
            // LIMIT 1 gives at most one row, so kinds 0 and 1 return that row, or null on an empty
            // table.
            return list.isEmpty() ? null : list.get(0);
        } finally {
            statement.close();
        }
    }
}
