package unnamed;

import com.telmelix.smokingtracker.database.dao.AchievementDao;
import com.telmelix.smokingtracker.database.entity.AchievementEntity;

import java.util.List;

/**
 * Every method runs its work through performSuspending on __db. A COROUTINE_SUSPENDED result is
 * passed up unchanged. Otherwise the write methods discard the result and return
 * UnitValue.INSTANCE.
 */
public final class AchievementDaoImpl implements AchievementDao {
    public final RoomDatabaseBase __db;
    public final DeleteAdapter __deleteAdapterOfAchievementEntity;
    public final InsertAdapter __insertAdapterOfAchievementEntity;
    public final UpdateAdapter __updateAdapterOfAchievementEntity;
    public final LazyValue lazyDao;
    public final CostsBinding __upsertAdapterOfAchievementEntity;

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object delete(Object obj, SuspendContinuation continuation) {
        // AchievementWriteOp kinds used here are 0 for upsert, 1 for update, 2 for delete and 3
        // for insert. Changing a code sends the entity to a different operation. Every write
        // passes (false, true), and only getAll passes (true, false).
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementWriteOp(this, (AchievementEntity) obj, 2));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object insert(Object obj, SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementWriteOp(this, (AchievementEntity) obj, 3));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object update(Object obj, SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementWriteOp(this, (AchievementEntity) obj, 1));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object upsert(Object obj, SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementWriteOp(this, (AchievementEntity) obj, 0));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public AchievementDaoImpl(RoomDatabaseBase roomDatabase) {
        // The converter is built from the database lazily, on the first getLazyDao call.
        this.lazyDao = new LazyValue(new ConverterProvider(roomDatabase, 0));
        this.__db = roomDatabase;
        this.__insertAdapterOfAchievementEntity = new InsertAdapter(this, 0);
        this.__deleteAdapterOfAchievementEntity = new DeleteAdapter(0);
        this.__updateAdapterOfAchievementEntity = new UpdateAdapter(this, 0);
        // Upsert combines an insert adapter and an update adapter, each created with kind 1 rather
        // than the kind 0 used by the plain adapters.
        this.__upsertAdapterOfAchievementEntity = new CostsBinding(15, new InsertAdapter(this, 1), new UpdateAdapter(this, 1));
    }

    public final EnumConverter getLazyDao() {
        return (EnumConverter) this.lazyDao.getValue();
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object deleteAll(SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new DatabaseOperation(0));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object getAll(SuspendContinuation continuation) {
        // Returns either the list built by DispatchingCallback kind 1 or the suspend marker,
        // without any conversion.
        return PropertyAccessor.performSuspending(continuation, this.__db, true, false, new DispatchingCallback(1, this));
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object incrementAchievementTimesSafe(long j, SuspendContinuation continuation) {
        // Only the id goes into the operation. This DAO instance is not passed.
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new IncrementTimesOp(j, 0));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object insertAll(List list, SuspendContinuation continuation) {
        // insertAll uses AchievementListOp kind 1, while upsertAll uses kind 0 with the same list.
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementListOp(this, list, 1));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object resetAll(boolean z, SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new ResetAllOp(z));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object resetAutoIncrement(SuspendContinuation continuation) {
        // deleteAll (DatabaseOperation kind 0) and this call (kind 1) are separate operations.
        // Callers that need both must call both.
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new DatabaseOperation(1));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override // com.telmelix.smokingtracker.database.dao.AchievementDao
    public final Object upsertAll(List list, SuspendContinuation continuation) {
        Object result = PropertyAccessor.performSuspending(continuation, this.__db, false, true, new AchievementListOp(this, list, 0));
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
