/*
 * A connection block for NotificationsSettingsDaoImpl that does one write of one row through the
 * dao's adapters, chosen by kind, and yields Unit. It reads the adapters from the dao's public
 * fields when invoked, so they must be set before the block runs.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One write of a notifications_settings row. Kinds: 0 insert, 1 delete, 2 update, 3 upsert.
 */
public final class EntityWriteCallable implements Function1<SQLiteConnection, Object> {
    public final NotificationsSettingsDaoImpl dao;
    public final NotificationsSettingsEntity entity;
    public final int kind;

    public EntityWriteCallable(NotificationsSettingsDaoImpl dao, NotificationsSettingsEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Kinds above 2 all fall to the upsert, e.g. 3 or 7.
        switch (this.kind) {
            case 0:
                this.dao.insertAdapter.insert(connection, this.entity);
                break;
            case 1:
                this.dao.deleteAdapter.handle(connection, this.entity);
                break;
            case 2:
                this.dao.updateAdapter.handle(connection, this.entity);
                break;
            default:
                this.dao.upsertAdapter.upsert(connection, this.entity);
        }
        return Unit.INSTANCE;
    }
}
