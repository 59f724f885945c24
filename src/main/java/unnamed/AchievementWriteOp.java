/*
 * Performs one write of a single achievement row on a connection the caller gives. kind chooses
 * among the DAO's upsert, update, delete and insert adapters. invoke always returns Unit, so
 * whatever the chosen adapter produces, such as a row id or an affected-row count, is dropped.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.telmelix.smokingtracker.database.entity.AchievementEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One write of an achievements row. Kinds: 0 upsert, 1 update, 2 delete, 3 insert.
 */
public final class AchievementWriteOp implements Function1<SQLiteConnection, Object> {
    public final AchievementDaoImpl dao;
    public final AchievementEntity entity;
    public final int kind;

    public AchievementWriteOp(AchievementDaoImpl dao, AchievementEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                this.dao.__upsertAdapterOfAchievementEntity.upsert(connection, this.entity);
                break;
            case 1:
                this.dao.__updateAdapterOfAchievementEntity.handle(connection, this.entity);
                break;
            case 2:
                this.dao.__deleteAdapterOfAchievementEntity.handle(connection, this.entity);
                break;
            // Kind 3 and every value outside 0 to 2 land here and insert.
            default:
                this.dao.__insertAdapterOfAchievementEntity.insert(connection, this.entity);
        }
        return Unit.INSTANCE;
    }
}
