/*
 * Implements the achievement DAO on a Room database: each call packs its arguments into a small
 * task object and hands it to DBUtil.performSuspending together with __db and the caller's
 * continuation. Writes pass isReadOnly false and inTransaction true, while getAll passes the
 * reverse pair, so reads run outside a write transaction. Single-entity writes share
 * AchievementWriteOp and list writes share AchievementListOp, with an integer kind telling the
 * task which operation to run, and each of these tasks receives this DAO.
 */
package unnamed;

import com.telmelix.smokingtracker.database.dao.AchievementDao;
import com.telmelix.smokingtracker.database.entity.AchievementEntity;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Every method runs its work through DBUtil.performSuspending on __db. A COROUTINE_SUSPENDED result is
 * passed up unchanged. Otherwise the write methods discard the result and return
 * Unit.INSTANCE.
 */
public final class AchievementDaoImpl implements AchievementDao {
    public final RoomDatabase __db;
    public final DeleteAdapter __deleteAdapterOfAchievementEntity;
    public final AchievementInsertAdapter __insertAdapterOfAchievementEntity;
    public final UpdateAdapter __updateAdapterOfAchievementEntity;
    /**
     * getValue caches the first result, so every later getConverter call returns the same
     * converter instance.
     */
    public final Lazy<EnumConverter> converter;
    /**
     * Room's upsert adapter tries its insert adapter first and falls back to its update adapter
     * when the insert hits a unique-key conflict; both are the kind 1 variants, separate from the
     * kind 0 insert and update adapters.
     */
    public final EntityUpsertAdapter<AchievementEntity> __upsertAdapterOfAchievementEntity;

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object delete(AchievementEntity entity, Continuation continuation) {
        // Kind 2 selects delete in AchievementWriteOp; the other single-entity writes use 3 for
        // insert, 1 for update and 0 for upsert, so changing a number here changes which write
        // runs.
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementWriteOp(this, entity, 2), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object insert(AchievementEntity entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementWriteOp(this, entity, 3), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object update(AchievementEntity entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementWriteOp(this, entity, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object upsert(AchievementEntity entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementWriteOp(this, entity, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public AchievementDaoImpl(RoomDatabase roomDatabase) {
        // The converter is built from the database lazily, on the first getConverter call.
        this.converter = LazyKt.lazy(new ConverterProvider(roomDatabase, 0));
        this.__db = roomDatabase;
        // Each adapter is created once, here; the delete adapter is the only one built without a
        // reference to this DAO.
        this.__insertAdapterOfAchievementEntity = new AchievementInsertAdapter(this, 0);
        this.__deleteAdapterOfAchievementEntity = new DeleteAdapter(0);
        this.__updateAdapterOfAchievementEntity = new UpdateAdapter(this, 0);
        this.__upsertAdapterOfAchievementEntity = new EntityUpsertAdapter<>(new AchievementInsertAdapter(this, 1), new UpdateAdapter(this, 1));
    }

    public final EnumConverter getConverter() {
        return this.converter.getValue();
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object deleteAll(Continuation continuation) {
        // DatabaseOperation kind 0 backs deleteAll and kind 1 backs resetAutoIncrement; neither
        // receives an entity or the DAO.
        Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object getAll(Continuation continuation) {
        // Returns either the list built by AchievementQueryTask or the suspend marker,
        // without any conversion.
        return DBUtil.performSuspending(this.__db, true, false, new AchievementQueryTask(this), continuation);
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object incrementAchievementTimesSafe(long id, Continuation continuation) {
        // Only the id is passed to IncrementTimesOp, run in the same kind of write transaction as
        // the other writes.
        Object result = DBUtil.performSuspending(this.__db, false, true, new IncrementTimesOp(id, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object insertAll(List entities, Continuation continuation) {
        // AchievementListOp kind 1 runs insertAll and kind 0 runs upsertAll; the list is passed as
        // given, with no empty or null check here.
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementListOp(this, entities, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object resetAll(boolean reset, Continuation continuation) {
        // The reset flag goes to ResetAllOp unchanged; this method treats true and false alike.
        Object result = DBUtil.performSuspending(this.__db, false, true, new ResetAllOp(reset), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object resetAutoIncrement(Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new DatabaseOperation(1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object upsertAll(List entities, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new AchievementListOp(this, entities, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
