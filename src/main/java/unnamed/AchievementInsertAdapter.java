package unnamed;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.type.AchievementCategory;
import com.telmelix.smokingtracker.type.AchievementUnit;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.time.LocalDateTime;

/**
 * Binds one AchievementEntity to the eleven placeholders of the insert into `achievements`. Both
 * variants bind the same values; only the SQL text differs.
 */
public final class AchievementInsertAdapter extends EntityInsertAdapter<AchievementEntity> {
    public final int variant;
    public final AchievementDaoImpl converters;

    public AchievementInsertAdapter(AchievementDaoImpl dao, int n) {
        this.variant = n;
        this.converters = dao;
    }

    @Override
    public final void bind(SQLiteStatement sqlCursor, AchievementEntity object) {
        switch (this.variant) {
            default: {
                AchievementEntity achievementEntity = (AchievementEntity)object;
                // Bind indexes 1 to 11 must follow the column order in createQuery. Through
                // nullif(?, 0), an id of 0 is stored as NULL.
                sqlCursor.bindLong(1, (long)achievementEntity.getId());
                sqlCursor.bindText(2, achievementEntity.getImage());
                sqlCursor.bindLong(3, (long)achievementEntity.getValue());
                sqlCursor.bindText(4, achievementEntity.getTitle());
                sqlCursor.bindText(5, achievementEntity.getMessage());
                sqlCursor.bindLong(6, (long)achievementEntity.getTimes());
                LocalDateTime lastAchieved = achievementEntity.getLastAchieved();
                // A null lastAchieved skips the converter and binds SQL NULL to column 7.
                // Otherwise the converter's text form is bound.
                String msg = lastAchieved == null ? null : this.converters.getLazyDao().fromDateTime(lastAchieved);
                if (msg == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, msg);
                }
                // Booleans are stored as 1 for true and 0 for false.
                sqlCursor.bindLong(8, achievementEntity.getReset() ? 1L : 0L);
                sqlCursor.bindLong(9, achievementEntity.getNotify() ? 1L : 0L);
                EnumConverter categoryConverter = this.converters.getLazyDao();
                AchievementCategory achievementCategory = achievementEntity.getCategory();
                // getClass() only fails fast with NullPointerException if the converter is null.
                // The enum is stored by name(), so renaming a constant changes the stored text.
                categoryConverter.getClass();
                String categoryName = achievementCategory != null ? achievementCategory.name() : null;
                if (categoryName == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, categoryName);
                }
                EnumConverter unitConverter = this.converters.getLazyDao();
                AchievementUnit unit = achievementEntity.getUnit();
                unitConverter.getClass();
                String unitName = unit != null ? unit.name() : null;
                if (unitName == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(11, unitName);
                }
                break;
            }
            case 0: {
                // This binding matches the default branch exactly. A change to one must be made to
                // both.
                AchievementEntity achievementEntity2 = (AchievementEntity)object;
                sqlCursor.bindLong(1, (long)achievementEntity2.getId());
                sqlCursor.bindText(2, achievementEntity2.getImage());
                sqlCursor.bindLong(3, (long)achievementEntity2.getValue());
                sqlCursor.bindText(4, achievementEntity2.getTitle());
                sqlCursor.bindText(5, achievementEntity2.getMessage());
                sqlCursor.bindLong(6, (long)achievementEntity2.getTimes());
                LocalDateTime lastAchieved = achievementEntity2.getLastAchieved();
                String msg = lastAchieved == null ? null : this.converters.getLazyDao().fromDateTime(lastAchieved);
                if (msg == null) {
                    sqlCursor.bindNull(7);
                } else {
                    sqlCursor.bindText(7, msg);
                }
                sqlCursor.bindLong(8, achievementEntity2.getReset() ? 1L : 0L);
                sqlCursor.bindLong(9, achievementEntity2.getNotify() ? 1L : 0L);
                EnumConverter categoryConverter = this.converters.getLazyDao();
                AchievementCategory achievementCategory = achievementEntity2.getCategory();
                categoryConverter.getClass();
                String categoryName = achievementCategory != null ? achievementCategory.name() : null;
                if (categoryName == null) {
                    sqlCursor.bindNull(10);
                } else {
                    sqlCursor.bindText(10, categoryName);
                }
                EnumConverter unitConverter = this.converters.getLazyDao();
                AchievementUnit unit = achievementEntity2.getUnit();
                unitConverter.getClass();
                String unitName = unit != null ? unit.name() : null;
                if (unitName == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(11, unitName);
                }
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        // Variant 0 gets INSERT OR ABORT and every other variant a plain INSERT. SQLite's default
        // conflict action is ABORT, so both fail the same way on a conflict.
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
