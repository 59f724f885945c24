/*
 * Implements the notes data access methods on a Room database: each call builds a small task
 * object and hands it to DBUtil.performSuspending along with the caller's continuation. Reads run
 * read-only outside a transaction and return the task's result as is, while writes run in a
 * transaction and return Unit once done. The insert, update, delete and upsert adapters are built
 * once in the constructor, and the entity, list, id and query tasks receive this DAO.
 */
package unnamed;

import com.telmelix.smokingtracker.database.dao.NotesDao;
import com.telmelix.smokingtracker.database.entity.NoteEntity;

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
 * Room DAO for notes; every operation runs through DBUtil.performSuspending on the same database.
 */
public final class NotesDaoImpl
implements NotesDao {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build only one converter.
     */
    public final Lazy<EnumConverter> converter;
    public final RoomDatabase database;
    public final NoteInsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final NoteUpdateAdapter updateAdapter;
    /**
     * Room's upsert adapter inserts first and runs an update when the insert hits a uniqueness
     * conflict.
     */
    public final EntityUpsertAdapter<NoteEntity> upsertAdapter;

    public NotesDaoImpl(RoomDatabase roomDatabase) {
        // The converter is built lazily, on the first getConverter call, not in this constructor.
        this.converter = LazyKt.lazy(new ConverterProvider(roomDatabase, 3));
        this.database = roomDatabase;
        this.insertAdapter = new NoteInsertAdapter(this, 0);
        this.deleteAdapter = new DeleteAdapter(3);
        this.updateAdapter = new NoteUpdateAdapter(this, 0);
        // The upsert adapter gets its own insert and update adapter instances, built with mode 1,
        // apart from the mode 0 ones stored above.
        this.upsertAdapter = new EntityUpsertAdapter<>(new NoteInsertAdapter(this, 1), new NoteUpdateAdapter(this, 1));
    }

    /**
     * The first call runs the ConverterProvider; every later call returns that same instance.
     */
    public final EnumConverter getConverter() {
        return this.converter.getValue();
    }

    @Override
    public final Object delete(NoteEntity noteEntity, Continuation continuation) {
        // The task's mode number differs per method: update 0, upsert 1, delete 2, insert 3.
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteEntityCall(this, noteEntity, 2), continuation);
        // The suspended marker must be returned unchanged so the caller suspends and resumes
        // later; any finished result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // This task gets only a mode number, with no DAO and no entity; resetAutoIncrement uses
        // 23.
        Object result = DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(24), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Read-only and outside a transaction; the result, or the suspended marker, goes back
        // unchanged.
        return DBUtil.performSuspending(this.database, true, false, new NoteQueryTask(this), continuation);
    }

    @Override
    public final Object getById(long id, Continuation continuation) {
        // The id travels inside the task together with this DAO.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseTask(3, id, this), continuation);
    }

    @Override
    public final Object insert(NoteEntity noteEntity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteEntityCall(this, noteEntity, 3), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertAll(List entities, Continuation continuation) {
        // insertAll and upsertAll share NoteListCall and differ only in its mode, 1 here and 0 for
        // upsertAll.
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteListCall(this, entities, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object resetAutoIncrement(Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new DatabaseOperation(23), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object update(NoteEntity noteEntity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteEntityCall(this, noteEntity, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object upsert(NoteEntity noteEntity, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteEntityCall(this, noteEntity, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object upsertAll(List entities, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new NoteListCall(this, entities, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
