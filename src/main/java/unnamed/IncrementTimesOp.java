/*
 * Adds one to an achievements row's times inside SQLite, so the read and the write happen in one
 * statement.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AchievementDao.incrementAchievementTimesSafe (kind 0): adds one to the row's times.
 */
public final class IncrementTimesOp implements Function1<SQLiteConnection, Object> {
    public final long id;
    public final int kind;

    public IncrementTimesOp(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("UPDATE achievements SET times = times + 1 WHERE id = ?");
        try {
            statement.bindLong(1, this.id);
            // An id that matches no row changes nothing and raises no error.
            statement.step();
        } finally {
            // Closing in finally releases the statement even if step throws.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
