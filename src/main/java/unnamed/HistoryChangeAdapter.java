/*
 * Supplies Room's update adapter with the SQL and bindings that rewrite one history row found by
 * its id. The id is both set and matched, so the row keeps its key, and createdAt goes in as the
 * dao converter's text.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.HistoryEntity;

/**
 * Updates a history row by id: kind 0 (update) with OR ABORT, kind 1 (upsert) without.
 */
public final class HistoryChangeAdapter extends EntityDeleteOrUpdateAdapter<HistoryEntity> {
    public final int kind;
    public final RoomHistoryDao dao;

    public HistoryChangeAdapter(RoomHistoryDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return (this.kind == 0 ? "UPDATE OR ABORT" : "UPDATE")
                + " `history` SET `id` = ?,`lent` = ?,`createdAt` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, HistoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLent());
        statement.bindText(3, this.dao.getConverter().fromDateTime(entity.getCreatedAt()));
        // Parameter 4 fills the WHERE clause; left unbound it would be NULL, and no row would
        // match.
        statement.bindLong(4, entity.getId());
    }
}
