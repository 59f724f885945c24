/*
 * Gives Room's insert adapter the SQL for adding one notes row, and bindNote fills the six columns
 * in the order the column list names them.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NoteEntity;

/**
 * Kind 0 is the INSERT OR ABORT of insert/insertAll, kind 1 the plain INSERT of upsert. An id of
 * 0 is stored as NULL, so SQLite assigns the next one.
 */
public final class NoteInsertAdapter extends EntityInsertAdapter<NoteEntity> {
    public final int kind;
    public final NotesDaoImpl dao;

    public NoteInsertAdapter(NotesDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * NoteUpdateAdapter reuses bindNote for its first six parameters and binds the WHERE id
     * seventh, so the SET list there and the column list here must keep this order.
     */
    static void bindNote(NotesDaoImpl dao, SQLiteStatement statement, NoteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getContent());
        statement.bindLong(4, entity.getMood());
        // Both timestamps go in as the dao converter's text.
        statement.bindText(5, dao.getConverter().fromDateTime(entity.getCreatedAt()));
        statement.bindText(6, dao.getConverter().fromDateTime(entity.getUpdatedAt()));
    }

    @Override
    protected String createQuery() {
        return (this.kind == 0 ? "INSERT OR ABORT" : "INSERT")
                + " INTO `notes` (`id`,`title`,`content`,`mood`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, NoteEntity entity) {
        bindNote(this.dao, statement, entity);
    }
}
