/*
 * Implements several unrelated interfaces, and the operationId passed to the constructor decides
 * behavior in each switch. Ids 12 to 24 and 29 name math functions for evaluate, acceptsArgCount
 * and toString, and id 20 picks one of two WorkSpec migrations. The eleven static instances use
 * ids 1 to 11, which match no case in these switches. They therefore evaluate cosine, run the
 * last_enqueue_time migration, accept one argument and print Object's toString. createWorker
 * builds a worker by class name and does not depend on the id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import androidx.work.WorkerParameters;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class MathOperation implements MathFunction, SchemaMigration, MenuListener, IEnforceAtLeastInstance {
    public static final MathOperation OPERATION_1 = new MathOperation(1);
    public static final MathOperation OPERATION_10 = new MathOperation(10);
    public static final MathOperation OPERATION_11 = new MathOperation(11);
    public static final MathOperation OPERATION_2 = new MathOperation(2);
    public static final MathOperation OPERATION_3 = new MathOperation(3);
    public static final MathOperation OPERATION_4 = new MathOperation(4);
    public static final MathOperation OPERATION_5 = new MathOperation(5);
    public static final MathOperation OPERATION_6 = new MathOperation(6);
    public static final MathOperation OPERATION_7 = new MathOperation(7);
    public static final MathOperation OPERATION_8 = new MathOperation(8);
    public static final MathOperation OPERATION_9 = new MathOperation(9);
    /**
     * Selects the branch in every switch; an id not named in a given switch takes that switch's
     * default.
     */
    public final int operationId;

    public MathOperation(int i) {
        this.operationId = i;
    }

    /**
     * Loads the class named by str, requires it to extend WorkerTask and calls its (Context,
     * WorkerParameters) constructor. Failures in lookup or construction are logged under
     * LogCategory.WORKER and rethrown. An instance whose used flag is already set yields a warning
     * and null instead of being returned.
     */
    public WorkerTask createWorker(Context context, String str, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<? extends WorkerTask> asSubclass;
        try {
            // asSubclass throws ClassCastException when the class is not a WorkerTask, so that
            // case is logged as an invalid class just like a missing one.
            asSubclass = Class.forName(str).asSubclass(WorkerTask.class);
        } catch (Throwable th2) {
            AppLogger.getLogger().error(th2, LogCategory.WORKER, "Invalid class: ".concat(str));
            throw th2;
        }
        WorkerTask listenableWorker;
        try {
            Object newInstance = asSubclass.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParameters});
            listenableWorker = (WorkerTask) newInstance;
        } catch (Throwable th) {
            AppLogger.getLogger().error(th, LogCategory.WORKER, "Could not instantiate ".concat(str));
            throw th;
        }
        if (listenableWorker.used) {
            Diagnostics.warn("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", str, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
            return null;
        }
        return listenableWorker;
    }

    @Override
    public boolean acceptsArgCount(int i) {
        // Ids 12 to 19 except 15, and 24, need exactly one argument; 22, the average, takes any
        // positive count; every other id also answers i == 1.
        switch (this.operationId) {
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
                return i == 1;
            case 22:
                return i > 0;
            default:
                return i == 1;
        }
    }

    @Override
    public boolean canCollapse(IMenu iMenu) {
        return false;
    }

    /**
     * Reads the first i entries of dArr for the average and only dArr[0] otherwise; i matters only
     * in case 22.
     */
    @Override
    public double evaluate(double[] dArr, int i) {
        int i2 = 0;
        switch (this.operationId) {
            case 12:
                return Math.abs(dArr[0]);
            case 13:
                return Math.acos(dArr[0]);
            case 14:
                double d2 = dArr[0];
                // Computes acosh as 2·ln(sqrt((x−1)/2) + sqrt((x+1)/2)); for x = 1 that is 2·ln(0
                // + 1) = 0, and any x below 1 gives NaN from the first square root.
                return Math.log(Math.sqrt((d2 - 1.0d) / 2.0d) + Math.sqrt((d2 + 1.0d) / 2.0d)) * 2.0d;
            case 15:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            // Ids 15, 20, 21, 23 and 25 to 29, plus any unlisted id, return cos(x), though
            // toString labels only 29 as cos(x).
            default:
                return Math.cos(dArr[0]);
            case 16:
                return Math.asin(dArr[0]);
            case 17:
                double d3 = dArr[0];
                // asinh as ln(sqrt(x² + 1) + x); for x = 0 that is ln(1) = 0.
                return Math.log(Math.sqrt((d3 * d3) + 1.0d) + d3);
            case 18:
                return Math.atan(dArr[0]);
            case 19:
                // atanh as (ln(1 + x) − ln(1 − x)) / 2; x = 1 gives +Infinity and any |x| > 1
                // gives NaN.
                return (Math.log(dArr[0] + 1.0d) - Math.log(1.0d - dArr[0])) / 2.0d;
            case 22:
                double d4 = 0.0d;
                while (i2 < i) {
                    d4 += dArr[i2];
                    i2++;
                }
                // Divides by i, so i = 0 returns NaN from 0.0 / 0, a count acceptsArgCount
                // rejects; for {2, 4, 9} with i = 3 the sum 15 gives 5.
                return d4 / i;
            case 24:
                return Math.ceil(dArr[0]);
        }
    }

    public boolean isSpecial() {
        // True only when this object is a SpecialOperation subclass; operationId plays no part.
        return this instanceof SpecialOperation;
    }

    @Override
    public void migrate(SqlDatabase sqlDatabase) {
        // Id 20 sets period_count to 1 on rows whose last_enqueue_time and interval_duration are
        // both nonzero, then writes the current time into last_enqueue_time through updateRows.
        // Every other id turns a zero last_enqueue_time into -1.
        switch (this.operationId) {
            case 20:
                sqlDatabase.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
                ContentValues contentValues = new ContentValues(1);
                contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
                sqlDatabase.updateRows(contentValues, new Object[0]);
                return;
            default:
                sqlDatabase.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
                return;
        }
    }

    public void moveTo(float f, float f2, float f3, PathSink pathSink) {
        // Only f is used: the sink moves to (f, 0), and f2 and f3 are ignored.
        pathSink.moveTo(f, 0.0f);
    }

    @Override
    public void onMenuVisibilityChanged(IMenu iMenu, boolean z) {
    }

    @Override
    public String toString() {
        switch (this.operationId) {
            case 12:
                return "abs(x)";
            case 13:
                return "acos(x)";
            case 14:
                return "acosh(x)";
            case 16:
                return "asin(x)";
            case 17:
                return "asinh(x)";
            case 18:
                return "atan(x)";
            case 19:
                return "atanh(x)";
            case 22:
                return "avg(x1, x2, ..., xn)";
            case 24:
                return "ceil(x)";
            case 29:
                return "cos(x)";
            default:
                return super.toString();
        }
    }
}
