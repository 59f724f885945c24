/*
 * A connection block that writes a whole list of notifications_settings rows with one of the dao's
 * adapters and yields Unit, so one DAO call covers every row.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a list of notifications_settings rows. Kinds: 0 upsertAll, 1 insertAll.
 */
public final class EntityListWriteCallable implements Function1<SQLiteConnection, Object> {
    public final NotificationsSettingsDaoImpl dao;
    public final List<Object> entities;
    public final int kind;

    public EntityListWriteCallable(NotificationsSettingsDaoImpl dao, List<Object> entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Only kind 0 upserts; every other kind, not just 1, inserts.
        if (this.kind == 0) {
            this.dao.upsertAdapter.upsert(connection, this.entities);
        } else {
            this.dao.insertAdapter.insert(connection, this.entities);
        }
        // Unit is the result the DAO's Unit-returning write expects from its block.
        return Unit.INSTANCE;
    }
}
