/*
 * Runs a batch history write on a Room connection: the dao's insert adapter for kind 0 and its
 * upsert adapter otherwise, each taking the whole list in one call, and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.HistoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a list of history rows. Kinds: 0 insertAll, 1 upsertAll.
 */
public final class HistoryListTask implements Function1<SQLiteConnection, Object> {
    public final RoomHistoryDao dao;
    public final List<HistoryEntity> entities;
    public final int kind;

    public HistoryListTask(RoomHistoryDao dao, List<HistoryEntity> entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (this.kind == 0) {
            this.dao.historyInserter.insert(connection, this.entities);
        } else {
            // Every kind other than 0 upserts, not only 1.
            this.dao.historyUpserter.upsert(connection, this.entities);
        }
        return Unit.INSTANCE;
    }
}
