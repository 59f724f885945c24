/*
 * Runs a batch notes write on a Room connection, passing the whole list in one adapter call, then
 * returns Unit. Here kind 0 upserts, the reverse of HistoryListTask, where kind 0 inserts.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a list of notes rows. Kinds: 0 upsertAll, 1 insertAll.
 */
public final class NoteListCall implements Function1<SQLiteConnection, Object> {
    public final NotesDaoImpl dao;
    public final List<NoteEntity> entities;
    public final int kind;

    public NoteListCall(NotesDaoImpl dao, List<NoteEntity> entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (this.kind == 0) {
            this.dao.upsertAdapter.upsert(connection, this.entities);
        } else {
            // Any kind other than 0 inserts.
            this.dao.insertAdapter.insert(connection, this.entities);
        }
        return Unit.INSTANCE;
    }
}
