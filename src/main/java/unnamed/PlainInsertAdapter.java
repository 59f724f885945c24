/*
 * Room insert adapter for the two one-row settings tables, choosing both the SQL and the binding
 * by kind. createQuery supplies the statement and bind fills its placeholders from the entity. The
 * column order in each query must therefore match the bind order in that table's helper.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;

/**
 * The insert adapters that need no converter. Kinds: 0 settings, 1 notifications_settings
 * (INSERT OR ABORT); 2 notifications_settings, 3 settings (plain INSERT, for upsert).
 */
public final class PlainInsertAdapter extends EntityInsertAdapter<Object> {
    /**
     * Also picks the entity type bind expects; an entity of the other type fails the cast in bind.
     */
    public final int kind;

    public PlainInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Placeholders 1 to 6 follow the settings column list: id, theme, language, frequency,
     * currency, customCurrency.
     */
    static void bindSettings(SQLiteStatement statement, SettingsEntity settings) {
        statement.bindLong(1, settings.getId());
        statement.bindLong(2, settings.getTheme());
        statement.bindLong(3, settings.getLanguage());
        statement.bindLong(4, settings.getFrequency());
        statement.bindText(5, settings.getCurrency());
        statement.bindText(6, settings.getCustomCurrency());
    }

    static void bindNotificationsSettings(SQLiteStatement statement, NotificationsSettingsEntity settings) {
        statement.bindLong(1, settings.getId());
        // SQLite has no boolean type, so each flag is stored as 1 or 0; for example system = true
        // binds 1.
        statement.bindLong(2, settings.getSystem() ? 1L : 0L);
        statement.bindLong(3, settings.getAchievements() ? 1L : 0L);
        statement.bindLong(4, settings.getProgress() ? 1L : 0L);
    }

    @Override
    protected String createQuery() {
        // Any kind above 2 gets the plain settings INSERT.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `settings` (`id`,`theme`,`language`,`frequency`,`currency`,`customCurrency`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `notifications_settings` (`id`,`system`,`achievements`,`progress`) VALUES (?,?,?,?)";
            case 2:
                // A clashing id makes this INSERT fail; EntityUpsertAdapter catches that
                // constraint error and runs its update adapter instead.
                return "INSERT INTO `notifications_settings` (`id`,`system`,`achievements`,`progress`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `settings` (`id`,`theme`,`language`,`frequency`,`currency`,`customCurrency`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Kinds 1 and 2 are the notifications_settings queries; all other kinds bind a
        // SettingsEntity.
        if (this.kind == 1 || this.kind == 2) {
            bindNotificationsSettings(statement, (NotificationsSettingsEntity) entity);
        } else {
            bindSettings(statement, (SettingsEntity) entity);
        }
    }
}
