/*
 * Assembles and builds the work database: in-memory or file-backed by inMemory, then shared setup
 * of query executor, a clock-driven purge callback, the migration list and the fallback flags
 * before build().
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Executor;

public final class WorkDatabases
{
	public static WorkDatabase create(Context context, Executor queryExecutor, WorkClock clock, boolean inMemory)
	{
		// getClass() on each argument throws NullPointerException at once for a null argument,
		// before any builder exists.
		context.getClass();
		queryExecutor.getClass();
		clock.getClass();
		DatabaseBuilder builder;

		if (inMemory)
		{
			// In memory: no database name, main-thread queries allowed; on file: a fixed name and
			// a custom open helper factory.
			builder = new DatabaseBuilder(context, WorkDatabase.class, null);
			builder.allowMainThreadQueries = true;
		}

		else {
			builder = WorkInfoLookup.databaseBuilder(context, WorkDatabase.class, "androidx.work.workdb");
			builder.openHelperFactory = new LabelFormatter(13, context);
		}

		builder.queryExecutor = queryExecutor;
		final PurgeCallback purger;
		purger = new PurgeCallback(clock);
		builder.callbacks.add(purger);
		// Migrations are added in ascending version order; the argument-less ContextMigration sits
		// between the 8-9 and 10-11 steps.
		builder.addMigration(WorkMigrations.MIGRATION_1_2);
		builder.addMigration(new ContextMigration(context, 2, 3));
		builder.addMigration(WorkMigrations.MIGRATION_3_4);
		builder.addMigration(WorkMigrations.MIGRATION_4_5);
		builder.addMigration(new ContextMigration(context, 5, 6));
		builder.addMigration(WorkMigrations.MIGRATION_6_7);
		builder.addMigration(WorkMigrations.MIGRATION_7_8);
		builder.addMigration(WorkMigrations.MIGRATION_8_9);
		builder.addMigration(new ContextMigration(context));
		builder.addMigration(new ContextMigration(context, 10, 11));
		builder.addMigration(WorkMigrations.MIGRATION_11_12);
		builder.addMigration(WorkMigrations.MIGRATION_12_13);
		builder.addMigration(WorkMigrations.MIGRATION_15_16);
		builder.addMigration(WorkMigrations.MIGRATION_16_17);
		builder.addMigration(new ContextMigration(context, 21, 22));
		builder.requireMigration = false;
		builder.allowDestructiveDowngrade = true;
		builder.dropAllTables = true;
		return (WorkDatabase)builder.build();
	}
}
