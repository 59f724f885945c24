/*
 * Builder that turns its id, work spec and tags into a work request: kind 0 gives a
 * WorkSpecEnqueueRequest, and any other kind gives a PeriodicRequest, for which an expedited spec
 * is refused.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class WorkRequestBuilder extends WorkRequestBuilder2 {
    public final int kind;

    public WorkRequestBuilder(int i, Class cls) {
        super(cls);
        this.kind = i;
    }

    // The worker form has no dialog, so the show hook has nothing to set up.
    @Override
    public final void onCreated() {
    }

    @Override
    public final WorkRequestBase buildWorkSpec() {
        int i = this.kind;
        // id, spec and tags are cast to UUID, WorkSpec and LinkedHashSet, so values of other types
        // throw ClassCastException.
        Object tags = this.tags;
        switch (i) {
            case 0:
                return new WorkSpecEnqueueRequest((UUID) this.id, (WorkSpec) this.spec, (LinkedHashSet) tags);
            default:
                WorkSpec workSpec = (WorkSpec) this.spec;
                if (workSpec.expedited) {
                    Preconditions.throwIllegalArgument("PeriodicWorkRequests cannot be expedited");
                    return null;
                }
                return new PeriodicRequest((UUID) this.id, workSpec, (LinkedHashSet) tags);
        }
    }
}
