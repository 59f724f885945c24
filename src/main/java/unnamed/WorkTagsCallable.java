/*
 * Reads a work item's tags and its spec from the WorkManager database: tags are appended to a list
 * the caller owns, and the spec is the return value.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkTagsCallable implements Callable {
    public final WorkStore store;
    public final ArrayList tags;
    public final String workSpecId;

    public WorkTagsCallable(WorkStore workStore, ArrayList arrayList, String str) {
        this.store = workStore;
        this.tags = arrayList;
        this.workSpecId = str;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.store.database;
        List<String> tagsForWorkSpecId = workDatabase.workTagDao().getTagsForWorkSpecId(this.workSpecId);
        // addAll appends without clearing, so tags already in the list are kept.
        this.tags.addAll(tagsForWorkSpecId);
        return workDatabase.workSpecDao().getWorkSpec(this.workSpecId);
    }
}
