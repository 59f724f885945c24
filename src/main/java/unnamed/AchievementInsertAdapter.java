/*
 * Binds an achievement entity's eleven columns onto a prepared SQLite insert statement and
 * supplies the matching INSERT text for Room's insert adapter. The dao provides the converter that
 * turns the last-achieved timestamp into text. Enum fields are stored under their constant names
 * and booleans as 1 or 0. The variant chosen at construction changes only the statement's wording;
 * every variant binds the same values in the same positions.
 */
package unnamed;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.type.AchievementCategory;
import com.telmelix.smokingtracker.type.AchievementUnit;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.time.LocalDateTime;

public final class AchievementInsertAdapter extends EntityInsertAdapter<AchievementEntity> {
    /**
     * Selects the SQL form: 0 yields INSERT OR ABORT and any other value a plain INSERT; the
     * bindings are identical.
     */
    public final int variant;
    /**
     * Source of the converter, fetched again for the timestamp, category and unit columns on every
     * bind.
     */
    public final AchievementDaoImpl dao;

    public AchievementInsertAdapter(AchievementDaoImpl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, AchievementEntity achievementEntity) {
        // Both branches bind positions 1 to 11 in the column order listed by createQuery, so a
        // column change must update both branches and both query strings together.
        switch (this.variant) {
            default: {
                // The query wraps this slot in nullif(?, 0), so an entity id of 0 is written as
                // NULL instead of 0.
                statement.bindLong(1, achievementEntity.getId());
                statement.bindText(2, achievementEntity.getImage());
                statement.bindLong(3, achievementEntity.getValue());
                statement.bindText(4, achievementEntity.getTitle());
                statement.bindText(5, achievementEntity.getMessage());
                statement.bindLong(6, achievementEntity.getTimes());
                // A null timestamp skips the converter and binds SQL NULL, and a converter that
                // returns null also yields NULL in slot 7.
                LocalDateTime lastAchieved = achievementEntity.getLastAchieved();
                String lastAchievedText = lastAchieved == null ? null : this.dao.getConverter().fromDateTime(lastAchieved);
                if (lastAchievedText == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, lastAchievedText);
                }
                // Booleans are stored as integers, true as 1 and false as 0.
                statement.bindLong(8, achievementEntity.getReset() ? 1L : 0L);
                statement.bindLong(9, achievementEntity.getNotify() ? 1L : 0L);
                EnumConverter categoryConverter = this.dao.getConverter();
                AchievementCategory achievementCategory = achievementEntity.getCategory();
                // getClass() here only throws NullPointerException if the dao returns no
                // converter; the name is then read straight from the enum.
                categoryConverter.getClass();
                // A null category binds NULL; otherwise the constant's name() is stored, so
                // renaming an enum constant changes what is written.
                String categoryName = achievementCategory != null ? achievementCategory.name() : null;
                if (categoryName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, categoryName);
                }
                EnumConverter unitConverter = this.dao.getConverter();
                AchievementUnit unit = achievementEntity.getUnit();
                unitConverter.getClass();
                String unitName = unit != null ? unit.name() : null;
                if (unitName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, unitName);
                }
                break;
            }
            // Same bindings as the default branch, paired with the INSERT OR ABORT text.
            case 0: {
                statement.bindLong(1, achievementEntity.getId());
                statement.bindText(2, achievementEntity.getImage());
                statement.bindLong(3, achievementEntity.getValue());
                statement.bindText(4, achievementEntity.getTitle());
                statement.bindText(5, achievementEntity.getMessage());
                statement.bindLong(6, achievementEntity.getTimes());
                LocalDateTime lastAchieved = achievementEntity.getLastAchieved();
                String lastAchievedText = lastAchieved == null ? null : this.dao.getConverter().fromDateTime(lastAchieved);
                if (lastAchievedText == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, lastAchievedText);
                }
                statement.bindLong(8, achievementEntity.getReset() ? 1L : 0L);
                statement.bindLong(9, achievementEntity.getNotify() ? 1L : 0L);
                EnumConverter categoryConverter = this.dao.getConverter();
                AchievementCategory achievementCategory = achievementEntity.getCategory();
                categoryConverter.getClass();
                String categoryName = achievementCategory != null ? achievementCategory.name() : null;
                if (categoryName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, categoryName);
                }
                EnumConverter unitConverter = this.dao.getConverter();
                AchievementUnit unit = achievementEntity.getUnit();
                unitConverter.getClass();
                String unitName = unit != null ? unit.name() : null;
                if (unitName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, unitName);
                }
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        // Eleven placeholders match the eleven bound slots; in SQLite, OR ABORT is the default
        // conflict action, so on a constraint violation both strings back out only the failing
        // statement.
        switch (this.variant) {
            default: {
                return "INSERT INTO `achievements` (`id`,`image`,`value`,`title`,`message`,`times`,`lastAchieved`,`reset`,`notify`,`category`,`unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: {
                return "INSERT OR ABORT INTO `achievements` (`id`,`image`,`value`,`title`,`message`,`times`,`lastAchieved`,`reset`,`notify`,`category`,`unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }
}
