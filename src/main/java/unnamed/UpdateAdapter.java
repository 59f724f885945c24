/*
 * Turns an AchievementEntity into an update of the achievements row that has its id: createQuery
 * picks the statement text by kind, and bind fills the column values and the WHERE placeholder.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;

/**
 * Updates an achievements row by id: kind 0 (update) with OR ABORT, kind 1 (upsert) without. The
 * first eleven placeholders are bound as AchievementInsertAdapter binds them.
 */
public final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<AchievementEntity> {
    public final int kind;
    public final AchievementDaoImpl dao;

    public UpdateAdapter(AchievementDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return (this.kind == 0 ? "UPDATE OR ABORT" : "UPDATE")
                + " `achievements` SET `id` = ?,`image` = ?,`value` = ?,`title` = ?,`message` = ?,`times` = ?,`lastAchieved` = ?,`reset` = ?,`notify` = ?,`category` = ?,`unit` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, AchievementEntity entity) {
        new AchievementInsertAdapter(this.dao, 0).bind(statement, entity);
        // The id is bound twice, as the first SET value and here for WHERE, so the matched row
        // keeps its id.
        statement.bindLong(12, entity.getId());
    }
}
