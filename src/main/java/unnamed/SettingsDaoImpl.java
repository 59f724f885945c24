/*
 * Room data access for the settings table, where each method is a suspend call that
 * DBUtil.performSuspending runs on the database. Every write is a non-read-only block, run in a
 * transaction, that calls one adapter on the connection. The adapters are built once with the DAO
 * and reused for every call.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.telmelix.smokingtracker.database.dao.SettingsDao;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Room DAO for the settings row, in the form of NotificationsSettingsDaoImpl; get is
 * DatabaseOperation 26.
 */
public final class SettingsDaoImpl implements SettingsDao {
    public final RoomDatabase database;
    /**
     * INSERT OR ABORT, so inserting a row whose id already exists fails.
     */
    public final PlainInsertAdapter insertAdapter = new PlainInsertAdapter(0);
    public final DeleteAdapter deleteAdapter = new DeleteAdapter(7);
    /**
     * DeleteAdapter kinds 7, 8 and 9 serve delete, update and the update half of upsert here.
     */
    public final DeleteAdapter updateAdapter = new DeleteAdapter(8);
    /**
     * Upsert first tries the plain INSERT (kind 3) and, on an id conflict, updates with
     * DeleteAdapter(9) instead.
     */
    public final EntityUpsertAdapter<Object> upsertAdapter = new EntityUpsertAdapter<>(new PlainInsertAdapter(3), new DeleteAdapter(9));

    public SettingsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * performSuspending returns either the coroutine-suspended marker, which must be passed
     * through unchanged, or the block's finished result, which these methods report as Unit.
     */
    private static Object unit(Object result) {
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object get(Continuation continuation) {
        // Read-only and outside a transaction; the row, or null when none exists, comes back
        // through continuation.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(26), continuation);
    }

    @Override
    public final Object insert(SettingsEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object insertAll(List entities, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            // The raw List is cast unchecked, so each element must be a SettingsEntity for the
            // cast in bindSettings to succeed.
            this.insertAdapter.insert(connection, (List<Object>) entities);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object update(SettingsEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.updateAdapter.handle(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object delete(SettingsEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.deleteAdapter.handle(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object upsert(SettingsEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.upsertAdapter.upsert(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object upsertAll(List entities, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.upsertAdapter.upsert(connection, (List<Object>) entities);
            return Unit.INSTANCE;
        }, continuation));
    }
}
