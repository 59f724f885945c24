/*
 * Implements the notifications-settings DAO on a Room database by handing each operation to
 * DBUtil.performSuspending with a small callable. The callable carries this DAO, the entity or
 * list, and a selector for the kind of write. The read runs read-only without a transaction, while
 * every write runs writable inside a transaction. The adapters are built once per DAO and shared
 * by all its calls. Room's upsert adapter tries its insert adapter first and falls back to the
 * second adapter on a unique-constraint conflict.
 */
package unnamed;

import com.telmelix.smokingtracker.database.dao.NotificationsSettingsDao;
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NotificationsSettingsDaoImpl implements NotificationsSettingsDao {
    public final RoomDatabase database;
    /**
     * The numeric arguments choose each adapter's behaviour; these instances are created per DAO
     * and reused for every call.
     */
    public final PlainInsertAdapter insertAdapter = new PlainInsertAdapter(1);
    public final DeleteAdapter deleteAdapter = new DeleteAdapter(4);
    public final DeleteAdapter updateAdapter = new DeleteAdapter(5);
    public final EntityUpsertAdapter<Object> upsertAdapter;

    public NotificationsSettingsDaoImpl(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.upsertAdapter = new EntityUpsertAdapter<>(new PlainInsertAdapter(2), new DeleteAdapter(6));
    }

    @Override
    public final Object delete(NotificationsSettingsEntity entity, Continuation continuation) {
        // Selector 1 means delete. A suspended result is passed through unchanged. Otherwise Unit.INSTANCE
        // is returned, not the callable's own result.
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityWriteCallable(this, entity, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object get(Continuation continuation) {
        // The read callable gets only selector 25, not this DAO, and its result is returned as is,
        // unlike the writes, which return Unit.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(25), continuation);
    }

    @Override
    public final Object insert(NotificationsSettingsEntity entity, Continuation continuation) {
        // Selector 0 inserts one entity; the suspended-or-Unit handling is the same as in delete.
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityWriteCallable(this, entity, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // The list callable numbers its cases independently of the single-entity one: here 1 goes
        // with insertAll and 0 with upsertAll.
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityListWriteCallable(this, list, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object update(NotificationsSettingsEntity entity, Continuation continuation) {
        // Selector 2 is the update path for one entity.
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityWriteCallable(this, entity, 2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsert(NotificationsSettingsEntity entity, Continuation continuation) {
        // Selector 3 sends the entity through the upsert path.
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityWriteCallable(this, entity, 3), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new EntityListWriteCallable(this, list, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
