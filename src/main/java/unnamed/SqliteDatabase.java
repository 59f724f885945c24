/*
 * Contract for a closeable SQLite database handle. It covers compiled statements, plain and
 * cancellable queries, row updates, the transaction lifecycle and write-ahead logging, and leaves
 * all of them to implementing classes.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public abstract interface SqliteDatabase
extends Closeable {
    public abstract CompiledStatement compileStatement(String sql);

    public abstract void execSQL(String sql);

    /**
     * Takes only bind arguments, with no SQL text parameter.
     */
    public abstract void execSQLArgs(Object[] bindArgs);

    public abstract void setTransactionSuccessful();

    public abstract boolean inTransaction();

    public abstract void beginTransactionReadOnly();

    public abstract void enableWriteAheadLogging();

    public abstract void beginTransaction();

    public abstract boolean isWriteAheadLogging();

    public abstract void beginTransactionNonExclusive();

    public abstract int updateRows(ContentValues values, Object[] whereArgs);

    /**
     * Takes a CancellationSignal alongside the query, unlike rawQuery.
     */
    public abstract Cursor rawQueryCancelable(SqlQuery query, CancellationSignal cancellationSignal);

    public abstract void endTransaction();

    public abstract boolean isOpen();

    public abstract boolean isDbLockedByCurrentThread();

    public abstract Cursor query();

    public abstract Cursor rawQuery(SqlQuery query);
}
