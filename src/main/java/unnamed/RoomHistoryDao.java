/*
 * Room-backed implementation of HistoryDao for HistoryEntity rows. The constructor builds the
 * insert, delete, change and upsert adapters once, and the EnumConverter is looked up only on
 * first use through a Lazy. Each DAO method picks a task class plus an int selector naming the
 * operation and hands it to performSuspending: reads pass read-only true without a transaction,
 * and writes pass read-only false inside a transaction.
 */
package unnamed;

import com.telmelix.smokingtracker.database.dao.HistoryDao;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Each method wraps its work in a task and runs it through DBUtil.performSuspending on database.
 * Writes return COROUTINE_SUSPENDED while pending and Unit.INSTANCE once done. Reads return
 * whatever performSuspending returns.
 */
public final class RoomHistoryDao implements HistoryDao {

    public final RoomDatabase database;
    /**
     * Kind-0 insert adapter, built with a reference back to this DAO.
     */
    public final HistoryInsertAdapter historyInserter;
    /**
     * Built with kind 2 and, unlike the insert and change adapters, with no DAO reference.
     */
    public final DeleteAdapter historyDeleter;
    public final HistoryChangeAdapter historyUpdater;
    public final EntityUpsertAdapter<HistoryEntity> historyUpserter;
    /**
     * Filled on the first getConverter call, not in the constructor, so building the DAO does not
     * touch the type-converter registry.
     */
    public final Lazy<EnumConverter> converter;

    public RoomHistoryDao(RoomDatabase roomDatabase) {
        // Kind 2 is passed, though ConverterProvider runs the same lookup for every kind.
        Lazy<EnumConverter> lazyConverter = LazyKt.lazy(new ConverterProvider(roomDatabase, 2));
        this.database = roomDatabase;
        this.historyInserter = new HistoryInsertAdapter(this, 0);
        this.historyDeleter = new DeleteAdapter(2);
        this.historyUpdater = new HistoryChangeAdapter(this, 0);
        HistoryInsertAdapter upsertInserter = new HistoryInsertAdapter(this, 1);
        HistoryChangeAdapter upsertUpdater = new HistoryChangeAdapter(this, 1);
        // The kind-1 insert and change adapters are used only here; historyInserter and
        // historyUpdater are the kind-0 ones.
        this.historyUpserter = new EntityUpsertAdapter<>(upsertInserter, upsertUpdater);
        this.converter = lazyConverter;
    }

    /**
     * The first call runs ConverterProvider.invoke and throws IllegalStateException if the
     * database has no EnumConverter; later calls return the cached instance. LazyKt.lazy without a
     * mode guards the first call with a lock, so concurrent callers share one result.
     */
    public final EnumConverter getConverter() {
        return this.converter.getValue();
    }

    @Override
    public final Object delete(HistoryEntity entity, Continuation continuation) {
        // If the task throws, the exception propagates, the transaction is rolled back, and
        // neither return below is reached.
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryEntityTask(this, entity, 2), continuation);
        // A suspended result goes up unchanged. Any completed result is replaced with
        // Unit.INSTANCE, discarding what the task returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // DatabaseOperation selectors are fixed per method: 14 deleteAll, 15 getTotalCount, 16
        // resetAutoIncrement, 17 getAveragePerDay, 18 getMaxCigarettesPerDay, 19
        // getMinCigarettesPerDay.
        Object result = DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(14), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // HistoryQueryTask selectors: 2 getAll, 1 getFirstRecordDate, 0 getLast. Unlike
        // DatabaseOperation, this task also gets the DAO.
        return DBUtil.performSuspending(this.database, true, false, new HistoryQueryTask(this, 2), continuation);
    }

    @Override
    public final Object getAveragePerDay(Continuation continuation) {
        // Read-only call with no transaction; the value is returned as the DatabaseOperation
        // produces it, with no conversion here.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(17), continuation);
    }

    @Override
    public final Object getBetween(LocalDateTime start, LocalDateTime end, Continuation continuation) {
        // HistoryRangeTask selectors: 1 getBetween, 0 getCountBetween. start and end are passed
        // unchanged, with no check here that start precedes end.
        return DBUtil.performSuspending(this.database, true, false, new HistoryRangeTask(this, start, end, 1), continuation);
    }

    @Override
    public final Object getCountBetween(LocalDateTime start, LocalDateTime end, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new HistoryRangeTask(this, start, end, 0), continuation);
    }

    @Override
    public final Object getFirstRecordDate(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new HistoryQueryTask(this, 1), continuation);
    }

    @Override
    public final Object getLast(Continuation continuation) {
        // Same task class as getAll and getFirstRecordDate; only the selector differs between the
        // three.
        return DBUtil.performSuspending(this.database, true, false, new HistoryQueryTask(this, 0), continuation);
    }

    @Override
    public final Object getMaxCigarettesPerDay(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(18), continuation);
    }

    @Override
    public final Object getMinCigarettesPerDay(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(19), continuation);
    }

    @Override
    public final Object getTotalCount(Continuation continuation) {
        // DatabaseOperation tasks take only a selector and no DAO, entity or argument.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseOperation(15), continuation);
    }

    @Override
    public final Object insert(HistoryEntity entity, Continuation continuation) {
        // HistoryEntityTask selectors: 0 upsert, 1 insert, 2 delete, 3 update.
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryEntityTask(this, entity, 1), continuation);
        // COROUTINE_SUSPENDED is compared by identity, since it is a single marker object.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertAll(List entities, Continuation continuation) {
        // HistoryListTask selectors: 0 insertAll, 1 upsertAll. The whole list goes into one task,
        // so all entities are written in a single transaction.
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryListTask(this, entities, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object resetAutoIncrement(Continuation continuation) {
        // Runs as a write inside a transaction like the row writes, though it takes no entity.
        Object result = DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(16), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object update(HistoryEntity entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryEntityTask(this, entity, 3), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object upsert(HistoryEntity entity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryEntityTask(this, entity, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object upsertAll(List entities, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new HistoryListTask(this, entities, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
