/*
 * Bundles many unrelated one-argument operations behind a single Function1, chosen by the kind
 * fixed at construction. The operations include emptying the achievements, costs, history and
 * notes tables and clearing their sqlite_sequence rows, and counting and aggregating history rows
 * into daily totals. Others read the single settings and notifications_settings rows, run schema
 * migration steps, shift a LocalDate by one unit, format a map entry, and step caller-owned
 * statements. Each case casts the argument to the type it expects, so a mismatched kind and
 * argument fails with ClassCastException. Every statement prepared here is closed in a finally
 * block even when stepping throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.SQLiteStatementUtil;

import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;
import com.telmelix.smokingtracker.model.CigarettesPerDay;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Kinds 0 to 28 each select their own case, and any other value falls to the default case, which
 * drains a passed statement.
 */
public final class DatabaseOperation implements Function1 {
    /**
     * Chooses the branch in invoke. Because it is final, one instance always performs the same
     * operation.
     */
    public final int kind;

    public DatabaseOperation(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit for deletes and migrations, and an Integer, Double or Boolean for counts,
     * averages and single steps. Single-row reads return an entity or null, date cases return a
     * new LocalDate, and the rest return a String or a list.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            int kind = this.kind;
            // Stays null unless a single-row query finds a row, so cases 18, 19, 25 and 26 return
            // null when nothing matches.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        // getClass() here and in the other cases serves only to throw
                        // NullPointerException on a null argument before any SQL runs.
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM achievements");
                        try {
                            // A DELETE yields no result rows, so one step executes it and the
                            // boolean it returns is ignored.
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 1:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Removing this sqlite_sequence row after the table has been emptied (kind
                        // 0) lets AUTOINCREMENT ids start again from 1.
                        SQLiteStatement statement = connection.prepare("DELETE FROM sqlite_sequence WHERE name = 'achievements'");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 2:
                    {
                        CoroutineContext.Element element = (CoroutineContext.Element) argument;
                        // Returns the element only when it is a CoroutineDispatcher, otherwise null.
                        return element instanceof CoroutineDispatcher ? element : result;
                    }
                case 3:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Pairs with kind 4, which clears the costs counter the same way that kind
                        // 1 does for achievements.
                        SQLiteStatement statement = connection.prepare("DELETE FROM costs");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 4:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM sqlite_sequence WHERE name = 'costs'");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 5:
                    {
                        Map.Entry entry = (Map.Entry) argument;
                        entry.getClass();
                        // The key must be a String, or the cast fails. An Object[] value is
                        // expanded with Arrays.toString so its elements print instead of the array
                        // identity. For example, key "ids" with {1, 2} gives "ids : [1, 2]"; any
                        // other value, null included, is appended as its string form.
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        StringBuilder builder = new StringBuilder().append(key).append(" : ");
                        if (value instanceof Object[]) {
                            value = Arrays.toString((Object[]) value);
                            value.getClass();
                        }
                        return builder.append(value).toString();
                    }
                case 6:
                    {
                        // Kinds 6 to 13 shift a date by one unit, with even kinds going back and
                        // odd kinds going forward: weeks (6, 7), months (8, 9), years (10, 11),
                        // days (12, 13). Each returns a new LocalDate and leaves the argument
                        // unchanged.
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.minusWeeks(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 7:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.plusWeeks(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 8:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        // Month and year shifts clamp to the last valid day. For example, the 31st
                        // minus one month lands on the last day of a shorter previous month, so
                        // going back a month and then forward does not always restore the start
                        // date.
                        LocalDate shifted = date.minusMonths(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 9:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.plusMonths(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 10:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.minusYears(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 11:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.plusYears(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 12:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.minusDays(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 13:
                    {
                        LocalDate date = (LocalDate) argument;
                        date.getClass();
                        LocalDate shifted = date.plusDays(1L);
                        shifted.getClass();
                        return shifted;
                    }
                case 14:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Pairs with kind 16, which removes the history counter from
                        // sqlite_sequence.
                        SQLiteStatement statement = connection.prepare("DELETE FROM history");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 15:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM history");
                        int count;
                        try {
                            // COUNT(*) always yields one row, so the 0 branch covers only a step
                            // that returns false. The long result is narrowed to int.
                            count = statement.step() ? (int) statement.getLong(0) : 0;
                        } finally {
                            statement.close();
                        }
                        return count;
                    }
                case 16:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM sqlite_sequence WHERE name = 'history'");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 17:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Averages, per calendar day of createdAt, the number of history rows with
                        // lent = 0, ignoring days where that number is 0. For example, days with 3
                        // and 5 such rows, plus a day holding only lent rows, average to 4.0. With
                        // no qualifying day, AVG still returns one row, holding SQL NULL.
                        SQLiteStatement statement = connection.prepare("\n            SELECT AVG(daily_sum)\n            FROM (\n                SELECT DATE(createdAt) as day, SUM(CASE WHEN lent = 0 THEN 1 ELSE 0 END) as daily_sum\n                FROM history\n                GROUP BY DATE(createdAt)\n                HAVING daily_sum > 0\n            )\n        ");
                        double average;
                        try {
                            average = statement.step() ? statement.getDouble(0) : 0.0;
                        } finally {
                            statement.close();
                        }
                        return average;
                    }
                case 18:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Picks the day with the most lent = 0 rows. Because DATE() text sorts
                        // chronologically and day is sorted DESC, ties go to the later day: two
                        // days with 7 each return the more recent one.
                        SQLiteStatement statement = connection.prepare("\n            SELECT dailySum, day\n            FROM (\n                SELECT DATE(createdAt) as day, SUM(CASE WHEN lent = 0 THEN 1 ELSE 0 END) as dailySum\n                FROM history\n                GROUP BY DATE(createdAt)\n                HAVING dailySum > 0\n            )\n            ORDER BY dailySum DESC, day DESC\n            LIMIT 1\n        ");
                        try {
                            if (statement.step()) {
                                int dailySum = (int) statement.getLong(0);
                                String day = statement.getText(1);
                                // day is the DATE() text of createdAt, and dailySum is that day's
                                // count narrowed to int.
                                result = new CigarettesPerDay(dailySum, day);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                case 19:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Finds the smallest positive daily count among days strictly before
                        // DATE('now'), which SQLite evaluates in UTC, so the current UTC day is
                        // excluded. Equal counts have no tie-breaking order, so which of them is
                        // returned is not fixed.
                        SQLiteStatement statement = connection.prepare("\n            SELECT dailySum, day\n            FROM (\n                SELECT DATE(createdAt) as day, SUM(CASE WHEN lent = 0 THEN 1 ELSE 0 END) as dailySum\n                FROM history\n                WHERE DATE(createdAt) < DATE('now')\n                GROUP BY DATE(createdAt)\n                HAVING dailySum > 0\n            )\n            ORDER BY dailySum ASC\n            LIMIT 1\n        ");
                        try {
                            if (statement.step()) {
                                int dailySum = (int) statement.getLong(0);
                                String day = statement.getText(1);
                                result = new CigarettesPerDay(dailySum, day);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                case 20:
                    {
                        SupportSQLiteDatabase database = (SupportSQLiteDatabase) argument;
                        database.getClass();
                        // Runs unconditionally, so settings must not already have a frequency
                        // column when this step runs.
                        database.execSQL("ALTER TABLE `settings` ADD COLUMN `frequency` INTEGER NOT NULL DEFAULT 0");
                        Cursor cursor = database.query("PRAGMA table_info(notifications_settings)");
                        // The progress column is only added when no row of the query names it yet
                        boolean hasProgress = false;
                        try {
                            // Walks row positions 0 to count - 1. IntRange is not a Collection, so
                            // the emptiness test is bypassed, and an empty result simply yields no
                            // iterations and leaves hasProgress false.
                            IntRange rows = RangesKt.until(0, cursor.getCount());
                            if (!((Object) rows instanceof Collection) || !((Collection) (Object) rows).isEmpty()) {
                                IntIterator iterator = rows.iterator();
                                while (iterator.hasNext()) {
                                    if (cursor.moveToPosition(iterator.nextInt())
                                            && Intrinsics.areEqual(cursor.getString(1), "progress")) {
                                        hasProgress = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // On failure, closeFinally closes the cursor while keeping the
                            // original exception as the one thrown, adding any close failure to it
                            // as suppressed.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(cursor, e);
                            }
                        }
                        // Reached only when the scan completes normally, so the cursor is closed
                        // exactly once on either path.
                        cursor.close();
                        if (!hasProgress) {
                            // Skipping this when progress already exists avoids SQLite's
                            // duplicate-column error. The default of 1 gives existing rows
                            // progress enabled.
                            database.execSQL("ALTER TABLE notifications_settings ADD COLUMN progress INTEGER NOT NULL DEFAULT 1");
                        }
                        return unit;
                    }
                case 21:
                    {
                        ((SupportSQLiteDatabase) argument).getClass();
                        return unit;
                    }
                case 22:
                    {
                        SupportSQLiteDatabase database = (SupportSQLiteDatabase) argument;
                        database.getClass();
                        // SQLite cannot change a column's type in place, so the table is rebuilt:
                        // create achievements_new, copy the rows with image, title and message
                        // cast to TEXT, drop the old table, then rename the new one.
                        database.execSQL("\n                CREATE TABLE achievements_new (\n                    id INTEGER PRIMARY KEY NOT NULL,\n                    image TEXT NOT NULL,\n                    value INTEGER NOT NULL,\n                    title TEXT NOT NULL,\n                    message TEXT NOT NULL,\n                    times INTEGER NOT NULL,\n                    lastAchieved TEXT,\n                    reset INTEGER NOT NULL,\n                    notify INTEGER NOT NULL,\n                    category TEXT NOT NULL,\n                    unit TEXT NOT NULL\n                )\n            ");
                        // A NULL in any NOT NULL column of the old rows makes this INSERT fail and
                        // stops the migration before anything is dropped.
                        database.execSQL("\n                INSERT INTO achievements_new (id, image, value, title, message, times, lastAchieved, reset, notify, category, unit)\n                SELECT id, CAST(image AS TEXT), value, CAST(title AS TEXT), CAST(message AS TEXT), times, lastAchieved, reset, notify, category, unit FROM achievements\n            ");
                        // The drop must follow the copy or the data is lost, and the rename must
                        // follow the drop, because achievements_new cannot take a name that is
                        // still in use.
                        database.execSQL("DROP TABLE achievements");
                        database.execSQL("ALTER TABLE achievements_new RENAME TO achievements");
                        return unit;
                    }
                case 23:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Clears the notes counter. Kind 24 empties the notes table itself.
                        SQLiteStatement statement = connection.prepare("DELETE FROM sqlite_sequence WHERE name = 'notes'");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 24:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM notes");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 25:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Reads only the first row. Column indexes are looked up by name before
                        // stepping, so a missing column throws even when the table is empty. Flags
                        // become true for any non-zero value, so 2 reads as true.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM notifications_settings LIMIT 1");
                        try {
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int systemColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "system");
                            int achievementsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "achievements");
                            int progressColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                boolean system = (int) statement.getLong(systemColumn) != 0;
                                boolean achievements = (int) statement.getLong(achievementsColumn) != 0;
                                boolean progress = (int) statement.getLong(progressColumn) != 0;
                                result = new NotificationsSettingsEntity(id, system, achievements, progress);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                case 26:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Same single-row pattern as kind 25. theme, language and frequency are
                        // narrowed from long to int, and currency and customCurrency are read as
                        // text.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM settings LIMIT 1");
                        try {
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int themeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "theme");
                            int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                            int frequencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "frequency");
                            int currencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currency");
                            int customCurrencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customCurrency");
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                int theme = (int) statement.getLong(themeColumn);
                                int language = (int) statement.getLong(languageColumn);
                                int frequency = (int) statement.getLong(frequencyColumn);
                                String currency = statement.getText(currencyColumn);
                                String customCurrency = statement.getText(customCurrencyColumn);
                                result = new SettingsEntity(id, theme, language, frequency, currency, customCurrency);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                case 27:
                    {
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        connection.getClass();
                        // Returns a new list holding each distinct work_spec_id, which is empty
                        // when SystemIdInfo has no rows.
                        SQLiteStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                        ArrayList list;
                        try {
                            list = new ArrayList<>();
                            while (statement.step()) {
                                list.add(statement.getText(0));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 28:
                    {
                        // Steps a caller-owned statement once and reports whether it produced a
                        // row. The statement is left open for the caller.
                        SQLiteStatement statement = (SQLiteStatement) argument;
                        statement.getClass();
                        return statement.step();
                    }
                default:
                    {
                        // Drains the remaining rows of a caller-owned statement, collecting column
                        // 0 of each as an int: rows 3 and 5 give [3, 5]. The statement is not
                        // closed here.
                        SQLiteStatement statement = (SQLiteStatement) argument;
                        statement.getClass();
                        ArrayList<Integer> values = new ArrayList<>();
                        while (statement.step()) {
                            values.add((int) statement.getLong(0));
                        }
                        return values;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable unchanged, checked exceptions included, without
            // wrapping, even though Function1.invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable passes through. The RuntimeException
     * return type only lets callers write throw sneakyThrow(...), and a value is never actually
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
