/*
 * Runs one notes write on a Room connection by passing the entity to the NotesDaoImpl adapter that
 * its kind selects, then returns Unit. The kind numbers differ from HistoryEntityTask's: 0 updates
 * here, while 0 upserts there.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One write of a notes row. Kinds: 0 update, 1 upsert, 2 delete, 3 insert.
 */
public final class NoteEntityCall implements Function1<SQLiteConnection, Object> {
    public final NotesDaoImpl dao;
    public final NoteEntity entity;
    public final int kind;

    public NoteEntityCall(NotesDaoImpl dao, NoteEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                this.dao.updateAdapter.handle(connection, this.entity);
                break;
            case 1:
                this.dao.upsertAdapter.upsert(connection, this.entity);
                break;
            case 2:
                this.dao.deleteAdapter.handle(connection, this.entity);
                break;
            default:
                // Any kind other than 0, 1 or 2 inserts.
                this.dao.insertAdapter.insert(connection, this.entity);
        }
        return Unit.INSTANCE;
    }
}
