package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.FlowCollector

// Reruns the query each time the tables are invalidated and passes the result downstream.
class SharedFlowCollector<T>(
    private val upstream: FlowCollector<T>,
    private val context: RoomDatabase,
    private val shared: Boolean,
    private val action: (SQLiteConnection) -> T
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // The invalidated table names are ignored. Every invalidation reruns the read-only query,
        // in a transaction only when shared.
        upstream.emit(performSuspending(context, true, shared, action))
    }
}
