package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine body that runs the block on a connection; a transaction is only opened when
// requested and the database is not already inside a compatibility-mode transaction
internal fun <R> RoomDatabase.compatibleConnectionBlock(
    runInTransaction: Boolean,
    isReadOnly: Boolean,
    block: suspend (Transactor) -> R,
): suspend CoroutineScope.() -> R = {
    val useTransaction = (!inCompatibilityMode() || !inTransaction()) && runInTransaction
    useConnection(isReadOnly) { transactor ->
        if (useTransaction) {
            // Read-only work uses DEFERRED. Writes use IMMEDIATE so the write lock is taken at the
            // start rather than midway through.
            transactor.withTransaction(
                if (isReadOnly) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
            ) { block(this) }
        } else {
            // The block joins the transaction that is already open, or runs without one.
            block(transactor)
        }
    }
}

// Builds a coroutine body that runs the block on a connection, inside a transaction when requested
internal fun <R> RoomDatabase.connectionBlock(
    isReadOnly: Boolean,
    runInTransaction: Boolean,
    block: suspend (Transactor) -> R,
): suspend CoroutineScope.() -> R = {
    useConnection(isReadOnly) { transactor ->
        if (runInTransaction) {
            // DEFERRED is used for reads and IMMEDIATE for writes, which takes the write lock up
            // front.
            transactor.withTransaction(
                if (isReadOnly) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
            ) { block(this) }
        } else {
            block(transactor)
        }
    }
}
