/*
 * Runs every cost query on the Room database through DBUtil.performSuspending, with the SQL and
 * column binding kept in adapters and rows mapped to and from CostEntity. All adapters bind
 * through bindCost, and all reads convert through the same lazily fetched EnumConverter, so dates
 * are written and read back as the same ISO text. Writes return Unit or the coroutine suspension
 * marker, as the Kotlin CostsDao interface expects.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.dao.CostsDao;
import com.telmelix.smokingtracker.database.entity.CostEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Room DAO for cost periods, in the form of the other DAOs: every write runs with the flags
 * false, true and every read with true, false; DatabaseOperation 3/4 clear the table.
 */
public final class CostsDaoImpl implements CostsDao {
    /**
     * Also read by CostRepository, which builds the costs flow from this database's invalidation
     * tracker.
     */
    public final RoomDatabase database;
    /**
     * Fetched on the first getConverter call and then reused for every date bound or read.
     */
    public final Lazy<EnumConverter> converter;
    public final EntityInsertAdapter<CostEntity> insertAdapter;
    /**
     * Kind 1 of DeleteAdapter binds only the id, so delete removes the row with that id whatever
     * dates or price the entity holds.
     */
    public final DeleteAdapter deleteAdapter = new DeleteAdapter(1);
    public final EntityDeleteOrUpdateAdapter<CostEntity> updateAdapter;
    public final EntityUpsertAdapter<CostEntity> upsertAdapter;

    public CostsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.converter = LazyKt.lazy(new ConverterProvider(roomDatabase, 1));
        this.insertAdapter = new CostInsertAdapter("INSERT OR ABORT");
        this.updateAdapter = new CostUpdateAdapter("UPDATE OR ABORT");
        // Room's EntityUpsertAdapter runs the INSERT first and, if it fails on a key conflict,
        // runs the UPDATE for the same entity.
        this.upsertAdapter = new EntityUpsertAdapter<>(new CostInsertAdapter("INSERT"), new CostUpdateAdapter("UPDATE"));
    }

    public final EnumConverter getConverter() {
        return this.converter.getValue();
    }

    /**
     * Positions 1 to 4 are id, startDate, endDate and price, the order of both the INSERT column
     * list and the UPDATE SET list.
     */
    private void bindCost(SQLiteStatement statement, CostEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, getConverter().fromDateTime(entity.getStartDate()));
        statement.bindText(3, getConverter().fromDateTime(entity.getEndDate()));
        statement.bindDouble(4, entity.getPrice());
    }

    private final class CostInsertAdapter extends EntityInsertAdapter<CostEntity> {
        private final String verb;

        CostInsertAdapter(String verb) {
            this.verb = verb;
        }

        @Override
        protected String createQuery() {
            // nullif turns an id of 0 into NULL so SQLite assigns the key; any other id is stored
            // as given.
            return this.verb + " INTO `costs` (`id`,`startDate`,`endDate`,`price`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, CostEntity entity) {
            bindCost(statement, entity);
        }
    }

    private final class CostUpdateAdapter extends EntityDeleteOrUpdateAdapter<CostEntity> {
        private final String verb;

        CostUpdateAdapter(String verb) {
            this.verb = verb;
        }

        @Override
        protected String createQuery() {
            return this.verb + " `costs` SET `id` = ?,`startDate` = ?,`endDate` = ?,`price` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, CostEntity entity) {
            bindCost(statement, entity);
            // Position 5 is the WHERE id, the same value as the SET id, so a row keeps its id; an
            // id with no row updates nothing.
            statement.bindLong(5, entity.getId());
        }
    }

    /**
     * Compiled suspend calls return COROUTINE_SUSPENDED when they pause; any other result means
     * the write is done, and Unit is returned in its place.
     */
    private static Object unit(Object result) {
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // isReadOnly is true and inTransaction false: a single SELECT needs no transaction.
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM costs ORDER BY startDate DESC");
            try {
                // Indexes are looked up by name once, before any row is read, and a missing column
                // throws at once.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                int priceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "price");
                List<CostEntity> list = new ArrayList<>();
                // An empty table gives an empty list, never null.
                while (statement.step()) {
                    // toLocalDateTime throws on text not in ISO form, which aborts the whole read.
                    list.add(new CostEntity(statement.getLong(idIndex),
                            getConverter().toLocalDateTime(statement.getText(startDateIndex)),
                            getConverter().toLocalDateTime(statement.getText(endDateIndex)),
                            statement.getDouble(priceIndex)));
                }
                return list;
            } finally {
                // Runs even if a row fails to convert, so the prepared statement is never left
                // open.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // isReadOnly is false and inTransaction true: each write call is its own transaction and
        // rolls back if its block throws.
        return unit(DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(3), continuation));
    }

    @Override
    public final Object resetAutoIncrement(Continuation continuation) {
        // This is a separate transaction from deleteAll; CostRepository.clearAll calls the two in
        // order.
        return unit(DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(4), continuation));
    }

    @Override
    public final Object insert(CostEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object insertAll(List entities, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            // The whole list goes in one transaction, so a row that aborts undoes the rows
            // inserted before it.
            this.insertAdapter.insert(connection, (List<CostEntity>) entities);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object update(CostEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.updateAdapter.handle(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object delete(CostEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.deleteAdapter.handle(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object upsert(CostEntity entity, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            this.upsertAdapter.upsert(connection, entity);
            return Unit.INSTANCE;
        }, continuation));
    }

    @Override
    public final Object upsertAll(List entities, Continuation continuation) {
        return unit(DBUtil.performSuspending(this.database, false, true, connection -> {
            // Each entity is upserted in turn inside the one transaction.
            this.upsertAdapter.upsert(connection, (List<CostEntity>) entities);
            return Unit.INSTANCE;
        }, continuation));
    }
}
