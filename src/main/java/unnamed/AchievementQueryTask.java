/*
 * Reads the whole achievements table on a caller-supplied connection and turns each row into an
 * AchievementEntity, in ascending id order. Column positions are resolved by name once. Each step
 * then reads a row, sends the optional lastAchieved text through the DAO's converter, and parses
 * the category and unit text into their enums. The list is returned only after every row has
 * converted, so any throw discards the whole read rather than giving a partial result.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.type.AchievementCategory;
import com.telmelix.smokingtracker.type.AchievementUnit;

import java.time.LocalDateTime;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * AchievementDao.getAll: every achievement row, in id order.
 */
public final class AchievementQueryTask implements Function1<SQLiteConnection, Object> {
    /**
     * The DAO supplies the converter used for lastAchieved.
     */
    public final AchievementDaoImpl dao;

    public AchievementQueryTask(AchievementDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Reads every achievement row in id order into a new list. The finally
        // block closes the statement even when a column lookup or an enum parse throws
        // part way through.
        SQLiteStatement statement = connection.prepare("SELECT * FROM achievements ORDER BY id ASC");
        // Declared outside the try so it can be returned after the finally block has closed the
        // statement.
        ArrayList<AchievementEntity> list;
        try {
            // Column indexes are looked up once, before stepping. A missing column
            // throws here, before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int imageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image");
            int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int messageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
            int timesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "times");
            int lastAchievedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAchieved");
            int resetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reset");
            int notifyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notify");
            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
            list = new ArrayList<>();
            // step returns false once the rows run out, so an empty table yields an empty list
            // rather than null.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                // image, title and message are read without an isNull check, unlike lastAchieved,
                // category and unit.
                String image = statement.getText(imageIndex);
                // The "value" column is read as a long and narrowed to int, so stored
                // values outside the int range wrap.
                int achievementValue = (int) statement.getLong(valueIndex);
                String title = statement.getText(titleIndex);
                String message = statement.getText(messageIndex);
                long times = statement.getLong(timesIndex);
                String lastAchievedText;
                // lastAchieved may be NULL in the table. Only non-null text is passed
                // to the converter.
                if (statement.isNull(lastAchievedIndex)) {
                    lastAchievedText = null;
                } else {
                    lastAchievedText = statement.getText(lastAchievedIndex);
                }
                LocalDateTime lastAchieved;
                if (lastAchievedText == null) {
                    lastAchieved = null;
                } else {
                    lastAchieved = dao.getConverter().toLocalDateTime(lastAchievedText);
                }
                // Booleans are stored as integers, and any nonzero value reads as
                // true.
                boolean reset = (int) statement.getLong(resetIndex) != 0;
                boolean notify = (int) statement.getLong(notifyIndex) != 0;
                String categoryText;
                if (statement.isNull(categoryIndex)) {
                    categoryText = null;
                } else {
                    categoryText = statement.getText(categoryIndex);
                }
                AchievementCategory category;
                if (categoryText != null) {
                    // valueOf throws IllegalArgumentException for text that matches no
                    // constant. A SQL NULL category gets past this and is rejected by
                    // the check below.
                    category = AchievementCategory.valueOf(categoryText);
                } else {
                    category = null;
                }
                if (category == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telmelix.smokingtracker.type.AchievementCategory', but it was NULL.");
                }
                String unitText;
                if (statement.isNull(unitIndex)) {
                    unitText = null;
                } else {
                    unitText = statement.getText(unitIndex);
                }
                AchievementUnit unit;
                if (unitText != null) {
                    // Unit follows the same path as category. An unknown name throws
                    // IllegalArgumentException from valueOf, and SQL NULL throws
                    // IllegalStateException below.
                    unit = AchievementUnit.valueOf(unitText);
                } else {
                    unit = null;
                }
                if (unit == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.telmelix.smokingtracker.type.AchievementUnit', but it was NULL.");
                }
                // Arguments are passed by position in the entity's constructor order. Reordering
                // them would silently swap same-typed values such as title and message, or id and
                // times.
                list.add(new AchievementEntity(id, image, achievementValue, title, message, times, lastAchieved,
                        reset, notify, category, unit));
            }
        } finally {
            statement.close();
        }
        // The interface declares Object as the return type, so the list's element type is not
        // visible through it.
        return list;
    }
}
