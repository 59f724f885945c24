/*
 * Runs one UPDATE on the achievements table on a given connection, with its flag bound as 1 or 0.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AchievementDao.resetAll: reset true clears every achievement's date and arms it to count again;
 * reset false clears and disarms only the ones reached since the latest entry.
 */
public final class ResetAllOp implements Function1<SQLiteConnection, Object> {
    public final boolean reset;

    public ResetAllOp(boolean reset) {
        this.reset = reset;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(
                "UPDATE achievements SET lastAchieved = NULL, reset = ?1 WHERE ?1 OR lastAchieved IS NOT NULL");
        try {
            statement.bindLong(1, this.reset ? 1L : 0L);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
