/*
 * Decides whether work depends on the network and builds a flow for it. A spec counts as
 * constrained when it carries a network request or a network type other than NOT_REQUIRED.
 * createController wraps a suspend lambda, holding the constraints and this controller, in a
 * buffered callback flow that suspends on overflow.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.work.impl.model.WorkSpec;

public final class NetworkConstraintController implements ConstraintController
{
   public final ConnectivityManager connectivityManager;

   public final BufferedCallbackFlow createController(Constraints constraints)
   {
      constraints.getClass();
      return new BufferedCallbackFlow(new CostSuspendLambda(constraints, this, null, 11), EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
   }

   public final boolean isConstrained(WorkSpec workSpec)
   {
      return workSpec.constraints.getNetworkRequest() != null || workSpec.constraints.requiredNetworkType != NetworkRequirement.NOT_REQUIRED;
   }

   public NetworkConstraintController(ConnectivityManager connectivityManager)
   {
      this.connectivityManager = connectivityManager;
   }
}
