/*
 * Holds the SQL and binding for each delete or update that needs no date conversion, chosen by
 * kind so one class serves several DAOs. Room's EntityDeleteOrUpdateAdapter prepares createQuery's
 * statement and runs bind for each entity handled, so both switches must map a kind to matching
 * statements and positions.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.database.entity.CostEntity;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;
import com.telmelix.smokingtracker.database.entity.NoteEntity;
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;

/**
 * The delete and update adapters that need no converter. Kinds: 0 achievements, 1 costs,
 * 2 history, 3 notes, 4 notifications_settings and 7 settings delete by id; 5/8 update
 * notifications_settings/settings, 6/9 the same without OR ABORT (upsert).
 */
public final class DeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Set once in the constructor, so createQuery and bind always take the same case.
     */
    public final int kind;

    public DeleteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Every kind above 8 reaches the default, the plain settings UPDATE, e.g. 9 as well as 10.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `achievements` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `costs` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `history` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `notes` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `notifications_settings` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `notifications_settings` SET `id` = ?,`system` = ?,`achievements` = ?,`progress` = ? WHERE `id` = ?";
            case 6:
                return "UPDATE `notifications_settings` SET `id` = ?,`system` = ?,`achievements` = ?,`progress` = ? WHERE `id` = ?";
            case 7:
                return "DELETE FROM `settings` WHERE `id` = ?";
            case 8:
                return "UPDATE OR ABORT `settings` SET `id` = ?,`theme` = ?,`language` = ?,`frequency` = ?,`currency` = ?,`customCurrency` = ? WHERE `id` = ?";
            default:
                return "UPDATE `settings` SET `id` = ?,`theme` = ?,`language` = ?,`frequency` = ?,`currency` = ?,`customCurrency` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // A delete binds only the id at 1; the cast throws ClassCastException when the entity does
        // not fit the kind, e.g. a HistoryEntity given to kind 1.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((AchievementEntity) entity).getId());
                return;
            case 1:
                statement.bindLong(1, ((CostEntity) entity).getId());
                return;
            case 2:
                statement.bindLong(1, ((HistoryEntity) entity).getId());
                return;
            case 3:
                statement.bindLong(1, ((NoteEntity) entity).getId());
                return;
            case 4:
                statement.bindLong(1, ((NotificationsSettingsEntity) entity).getId());
                return;
            case 5:
            // PlainInsertAdapter.bindNotificationsSettings fills the SET values, so the SET list
            // must follow the order it binds in; 5 is the WHERE id, equal to the SET id, so the
            // row keeps its id.
            case 6: {
                NotificationsSettingsEntity settings = (NotificationsSettingsEntity) entity;
                PlainInsertAdapter.bindNotificationsSettings(statement, settings);
                statement.bindLong(5, settings.getId());
                return;
            }
            case 7:
                statement.bindLong(1, ((SettingsEntity) entity).getId());
                return;
            // For kinds 8, 9 and above, bindSettings fills the six SET values and 7 repeats the id
            // for the WHERE.
            default: {
                SettingsEntity settings = (SettingsEntity) entity;
                PlainInsertAdapter.bindSettings(statement, settings);
                statement.bindLong(7, settings.getId());
            }
        }
    }
}
