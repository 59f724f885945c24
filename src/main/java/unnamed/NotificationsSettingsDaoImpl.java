package unnamed;

import com.telmelix.smokingtracker.database.dao.NotificationsSettingsDao;
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;

import java.util.List;

/**
 * Every write runs its callable with the flags false, true. The int passed to EntityWriteCallable
 * or EntityListWriteCallable picks the operation, so each selector must stay paired with its
 * method.
 */
public final class NotificationsSettingsDaoImpl implements NotificationsSettingsDao {
    public final CallerContext database;
    public final el0 insertAdapter = new el0(1);
    public final f2 deleteAdapter = new f2(4);
    public final f2 updateAdapter = new f2(5);
    public final CostsBinding upsertAdapter;

    public NotificationsSettingsDaoImpl(CallerContext callerContext) {
        super();
        this.database = callerContext;
        this.upsertAdapter = new CostsBinding(15, new el0(2), new f2(6));
    }

    @Override
    public final Object delete(Object entity, uf0 continuation) {
        NotificationsSettingsEntity notificationsSettingsEntity = (NotificationsSettingsEntity) entity;
        // Selector 1 means delete. A suspended result is passed through unchanged. Otherwise xa2.a
        // is returned, not the callable's own result.
        Object object = ll2.E(continuation, this.database, false, true, new EntityWriteCallable(this, notificationsSettingsEntity, 1));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }

    @Override
    public final Object get(uf0 continuation) {
        // The only read uses the flags true, false, the reverse of every write. Its result is
        // returned as-is, with no suspension check.
        return ll2.E(continuation, this.database, true, false, new DatabaseOperation(25));
    }

    @Override
    public final Object insert(Object entity, uf0 continuation) {
        NotificationsSettingsEntity notificationsSettingsEntity = (NotificationsSettingsEntity) entity;
        // Selector 0 means insert in EntityWriteCallable.
        Object object = ll2.E(continuation, this.database, false, true, new EntityWriteCallable(this, notificationsSettingsEntity, 0));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }

    @Override
    public final Object insertAll(List list, uf0 continuation) {
        // In EntityListWriteCallable, selector 1 means insertAll and 0 means upsertAll, the
        // reverse of what the names might suggest.
        Object object = ll2.E(continuation, this.database, false, true, new EntityListWriteCallable(this, list, 1));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }

    @Override
    public final Object update(Object entity, uf0 continuation) {
        NotificationsSettingsEntity notificationsSettingsEntity = (NotificationsSettingsEntity) entity;
        // Selector 2 means update.
        Object object = ll2.E(continuation, this.database, false, true, new EntityWriteCallable(this, notificationsSettingsEntity, 2));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }

    @Override
    public final Object upsert(Object entity, uf0 continuation) {
        NotificationsSettingsEntity notificationsSettingsEntity = (NotificationsSettingsEntity) entity;
        // Selector 3 means upsert.
        Object object = ll2.E(continuation, this.database, false, true, new EntityWriteCallable(this, notificationsSettingsEntity, 3));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }

    @Override
    public final Object upsertAll(List list, uf0 continuation) {
        Object object = ll2.E(continuation, this.database, false, true, new EntityListWriteCallable(this, list, 0));
        return object == ng0.COROUTINE_SUSPENDED ? object : xa2.a;
    }
}
