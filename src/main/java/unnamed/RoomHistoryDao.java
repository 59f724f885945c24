package unnamed;

import com.telmelix.smokingtracker.database.dao.HistoryDao;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Each method wraps its work in a task and runs it through CoroutineBuilders.execute on database.
 * Writes return COROUTINE_SUSPENDED while pending and UnitValue.INSTANCE once done. Reads return
 * whatever execute returns.
 */
public final class RoomHistoryDao implements HistoryDao {

    public final ht1 database;
    public final HistoryInsertAdapter historyInserter;
    public final f2 converters;
    public final HistoryChangeAdapter historyDeleter;
    public final f7 updateAdapter;
    public final LazyHolder lazyDao;

    public RoomHistoryDao(ht1 roomDatabase) {
        // Kind 2 is passed, but ConverterProvider resolves the same EnumConverter for every kind.
        ConverterProvider converterProvider = new ConverterProvider(roomDatabase, 2);
        LazyHolder lazyConverter = new LazyHolder(converterProvider);
        this.database = roomDatabase;
        this.historyInserter = new HistoryInsertAdapter(this, 0);
        this.converters = new f2(2);
        this.historyDeleter = new HistoryChangeAdapter(this, 0);
        HistoryInsertAdapter upsertInserter = new HistoryInsertAdapter(this, 1);
        HistoryChangeAdapter upsertUpdater = new HistoryChangeAdapter(this, 1);
        // The kind-1 insert and change adapters are used only here; historyInserter and
        // historyDeleter are the kind-0 ones.
        this.updateAdapter = new f7(15, upsertInserter, upsertUpdater);
        this.lazyDao = lazyConverter;
    }

    public final EnumConverter getDatabaseDao() {
        return (EnumConverter) this.lazyDao.getValue();
    }

    @Override
    public final Object delete(Object entity, uf0 continuation) {
        // Every write passes false, true and every read passes true, false. Keep that pairing when
        // adding methods.
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryEntityTask(this, (HistoryEntity) entity, 2));
        // A suspended result goes up unchanged. Any completed result is replaced with
        // UnitValue.INSTANCE, discarding what the task returned.
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object deleteAll(uf0 continuation) {
        // QueryCallable selectors are fixed per method: 14 deleteAll, 15 getTotalCount, 16
        // resetAutoIncrement, 17 getAveragePerDay, 18 getMaxCigarettesPerDay, 19
        // getMinCigarettesPerDay.
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true,
                new QueryCallable(14));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object getAll(uf0 continuation) {
        // HistoryQueryTask selectors: 0 getLast, 1 getFirstRecordDate, 2 getAll.
        return CoroutineBuilders.execute(
                continuation, this.database, true, false, new HistoryQueryTask(this, 2));
    }

    @Override
    public final Object getAveragePerDay(uf0 continuation) {
        return CoroutineBuilders.execute(continuation, this.database, true, false,
                new QueryCallable(17));
    }

    @Override
    public final Object getBetween(LocalDateTime start, LocalDateTime end, uf0 continuation) {
        // Same task as getCountBetween; only the selector differs, 1 here and 0 there.
        return CoroutineBuilders.execute(
                continuation, this.database, true, false, new HistoryRangeTask(this, start, end, 1));
    }

    @Override
    public final Object getCountBetween(LocalDateTime start, LocalDateTime end, uf0 continuation) {
        return CoroutineBuilders.execute(
                continuation, this.database, true, false, new HistoryRangeTask(this, start, end, 0));
    }

    @Override
    public final Object getFirstRecordDate(uf0 continuation) {
        return CoroutineBuilders.execute(
                continuation, this.database, true, false, new HistoryQueryTask(this, 1));
    }

    @Override
    public final Object getLast(uf0 continuation) {
        return CoroutineBuilders.execute(
                continuation, this.database, true, false, new HistoryQueryTask(this, 0));
    }

    @Override
    public final Object getMaxCigarettesPerDay(uf0 continuation) {
        return CoroutineBuilders.execute(continuation, this.database, true, false,
                new QueryCallable(18));
    }

    @Override
    public final Object getMinCigarettesPerDay(uf0 continuation) {
        return CoroutineBuilders.execute(continuation, this.database, true, false,
                new QueryCallable(19));
    }

    @Override
    public final Object getTotalCount(uf0 continuation) {
        return CoroutineBuilders.execute(continuation, this.database, true, false,
                new QueryCallable(15));
    }

    @Override
    public final Object insert(Object entity, uf0 continuation) {
        // HistoryEntityTask selectors: 0 upsert, 1 insert, 2 delete, 3 update. The cast throws
        // ClassCastException for anything but a HistoryEntity.
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryEntityTask(this, (HistoryEntity) entity, 1));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object insertAll(List entities, uf0 continuation) {
        // HistoryListTask selector 0 is insertAll and 1 is upsertAll.
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryListTask(this, (List) entities, 0));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object resetAutoIncrement(uf0 continuation) {
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true,
                new QueryCallable(16));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object update(Object entity, uf0 continuation) {
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryEntityTask(this, (HistoryEntity) entity, 3));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object upsert(Object entity, uf0 continuation) {
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryEntityTask(this, (HistoryEntity) entity, 0));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object upsertAll(List entities, uf0 continuation) {
        Object result = CoroutineBuilders.execute(continuation, this.database, false, true, new HistoryListTask(this, (List) entities, 1));
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
