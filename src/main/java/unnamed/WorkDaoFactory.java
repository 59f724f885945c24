/*
 * Each create call builds a new store over the stored WorkDatabase_Impl. The index fixed at
 * construction chooses among eight store types, with 7 and any other value giving
 * RawWorkInfoStore. Nothing is cached, so a caller that wants one shared instance must keep it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDaoFactory implements ValueFactory {

    public final int index;
    public final WorkDatabase_Impl database;

    public WorkDaoFactory(final WorkDatabase_Impl database, final int index) {
        this.index = index;
        this.database = database;
    }


    @Override
    public final Object create() {
        return switch (this.index) {
            case 0 -> new WorkSpecStore(this.database);
            case 1 -> new DependencyStore(this.database);
            case 2 -> new WorkTagStore(this.database);
            case 3 -> new SystemIdStore(this.database);
            case 4 -> new WorkNameStore(this.database);
            case 5 -> new WorkProgressStore(this.database);
            case 6 -> new PreferenceStore(this.database);
            default -> new RawWorkInfoStore(this.database);
        };
    }
}
