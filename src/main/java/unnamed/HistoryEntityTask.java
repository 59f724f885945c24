/*
 * Runs one history write on a Room connection by handing the entity to the dao adapter that its
 * kind selects. The dao owns the adapters, and this object only carries the dao, the entity and
 * the kind until invoke gets a connection. Every kind returns Unit, since the writes report
 * nothing.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.HistoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One write of a history row. Kinds: 0 upsert, 1 insert, 2 delete, 3 update.
 */
public final class HistoryEntityTask implements Function1<SQLiteConnection, Object> {
    public final RoomHistoryDao dao;
    public final HistoryEntity entity;
    public final int kind;

    public HistoryEntityTask(RoomHistoryDao dao, HistoryEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                this.dao.historyUpserter.upsert(connection, this.entity);
                break;
            case 1:
                this.dao.historyInserter.insert(connection, this.entity);
                break;
            case 2:
                this.dao.historyDeleter.handle(connection, this.entity);
                break;
            // Any kind other than 0, 1 or 2 updates.
            default:
                this.dao.historyUpdater.handle(connection, this.entity);
        }
        return Unit.INSTANCE;
    }
}
