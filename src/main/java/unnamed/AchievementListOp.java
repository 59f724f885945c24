/*
 * Runs one batch write of achievement rows through the DAO's adapters on a connection the caller
 * supplies. Kind 0 upserts the whole list and any other kind inserts it. The result is always
 * Unit, so no row ids reach the caller.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a list of achievements rows. Kinds: 0 upsertAll, 1 insertAll.
 */
public final class AchievementListOp implements Function1<SQLiteConnection, Object> {
    public final AchievementDaoImpl dao;
    public final List<AchievementEntity> entities;
    public final int kind;

    public AchievementListOp(AchievementDaoImpl dao, List<AchievementEntity> entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (this.kind == 0) {
            this.dao.__upsertAdapterOfAchievementEntity.upsert(connection, this.entities);
        } else {
            // Any kind other than 0 reaches this branch, not only 1.
            this.dao.__insertAdapterOfAchievementEntity.insert(connection, this.entities);
        }
        return Unit.INSTANCE;
    }
}
