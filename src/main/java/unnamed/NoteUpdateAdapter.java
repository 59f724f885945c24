/*
 * Gives Room's update adapter the SQL and bindings for rewriting a notes row matched by its id.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

/**
 * Updates a notes row by id: kind 0 (update) with OR ABORT, kind 1 (upsert) without.
 */
public final class NoteUpdateAdapter extends EntityDeleteOrUpdateAdapter<NoteEntity> {
    public final int kind;
    public final NotesDaoImpl dao;

    public NoteUpdateAdapter(NotesDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return (this.kind == 0 ? "UPDATE OR ABORT" : "UPDATE")
                + " `notes` SET `id` = ?,`title` = ?,`content` = ?,`mood` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, NoteEntity entity) {
        NoteInsertAdapter.bindNote(this.dao, statement, entity);
        // bindNote fills parameters 1 to 6, so id is set to its own value. Parameter 7 is the
        // WHERE id; left unbound it would be NULL, and no row would match.
        statement.bindLong(7, entity.getId());
    }
}
