/*
 * Gives Room's insert adapter the SQL and bindings for adding one history row, with createdAt
 * bound as the dao converter's text.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.HistoryEntity;

/**
 * Kind 0 is the INSERT OR ABORT of insert/insertAll, kind 1 the plain INSERT of upsert. An id of
 * 0 is stored as NULL, so SQLite assigns the next one.
 */
public final class HistoryInsertAdapter extends EntityInsertAdapter<HistoryEntity> {
    public final int kind;
    public final RoomHistoryDao dao;

    public HistoryInsertAdapter(RoomHistoryDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // An id of 7 is inserted as 7. If row 7 already exists, kind 0 aborts the statement with a
        // constraint error, while kind 1's failure is left for Room's upsert path, which then
        // updates.
        return (this.kind == 0 ? "INSERT OR ABORT" : "INSERT")
                + " INTO `history` (`id`,`lent`,`createdAt`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, HistoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLent());
        statement.bindText(3, this.dao.getConverter().fromDateTime(entity.getCreatedAt()));
    }
}
