/*
 * Creates a work request from an id, a work spec and a tag set, adding nothing to WorkRequestBase.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class WorkSpecEnqueueRequest extends WorkRequestBase
{
   public WorkSpecEnqueueRequest(UUID uuid, WorkSpec spec, LinkedHashSet tags)
   {
      super(uuid, spec, tags);
   }
}
