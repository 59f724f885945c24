// Kept out of the build: the Room internal that stood in ResetHistoryLambda.kt (query), moved here
// unchanged; nothing in the app calls it.
package unnamed

import androidx.room.RoomDatabase

class ResetHistoryLambdaLibrary {

    suspend fun query(
        db: RoomDatabase,
        inTransaction: Boolean,
        queryString: Array<String>
    ) {
        // Wraps db, inTransaction and queryString in a DatabaseMaintenanceCoroutine and passes it,
        // with false, to db.connectionManager.f.z; whatever that call yields is discarded.
        db.connectionManager.f.z(false, DatabaseMaintenanceCoroutine(db, inTransaction, queryString, null))
    }
}
