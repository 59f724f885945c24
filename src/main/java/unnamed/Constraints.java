/*
 * Holds an immutable set of conditions that work waits on: a network type or request, charging,
 * idle, battery and storage state, and content URI triggers with their delays. Equality and
 * hashing cover every field, and the network request is read through its holder. The no-argument
 * constructor builds the unconstrained default that DEFAULT holds, and the copy constructor
 * duplicates another instance field by field.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Constraints 
{
   public static final Constraints DEFAULT = new Constraints();
   /**
    * getNetworkRequest casts this holder's request field, so a holder wrapping null means no
    * specific request.
    */
   public final NetworkRequestHolder networkRequestHolder;
   public final NetworkRequirement requiredNetworkType;
   public final boolean requiresCharging;
   public final boolean requiresDeviceIdle;
   public final boolean requiresBatteryNotLow;
   public final boolean requiresStorageNotLow;
   /**
    * The default constructor sets both trigger delays to -1.
    */
   public final long contentTriggerUpdateDelayMillis;
   public final long contentTriggerMaxDelayMillis;
   public final Set contentUriTriggers;

   public final NetworkRequest getNetworkRequest()
   {
      return (NetworkRequest)networkRequestHolder.request;
   }

   public final boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      // Anything whose runtime class is not exactly Constraints is unequal, including null.
      if (obj == null || !Constraints.class.equals(obj.getClass()))
         return false;
      else
      {
         Constraints constraints = (Constraints)obj;
         if (requiresCharging != constraints.requiresCharging)
            return false;
         if (requiresDeviceIdle != constraints.requiresDeviceIdle)
            return false;
         if (requiresBatteryNotLow != constraints.requiresBatteryNotLow)
            return false;
         if (requiresStorageNotLow != constraints.requiresStorageNotLow)
            return false;
         if (contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis)
            return false;
         if (contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis)
            return false;
         // Network requests are compared by the values the holders wrap, not by the holder
         // objects, so two distinct holders around equal requests still match.
         if (!ObjectChecks.areEqual(getNetworkRequest(), constraints.getNetworkRequest()))
            return false;
         if (requiredNetworkType != constraints.requiredNetworkType)
            return false;
         else
            return ObjectChecks.areEqual(contentUriTriggers, constraints.contentUriTriggers);
      }
   }

   public final int hashCode()
   {
      // Uses the 31-multiplier scheme: before each boolean adds 1 or 0, the running total is
      // multiplied by 31.
      int hash = ((((requiredNetworkType.hashCode() * 31 + (requiresCharging ? 1 : 0)) * 31 + (requiresDeviceIdle ? 1 : 0)) * 31 + (requiresBatteryNotLow ? 1 : 0)) * 31 + (requiresStorageNotLow ? 1 : 0)) * 31;
      long updateDelay = contentTriggerUpdateDelayMillis;
      long maxDelay = contentTriggerMaxDelayMillis;
      // Each long is folded to an int by XORing its high and low halves. For the default -1 this
      // gives 0xFFFFFFFF00000000, whose low 32 bits are 0, so it contributes 0.
      int result = (contentUriTriggers.hashCode() + ((hash + ((int)(updateDelay ^ updateDelay >>> 32))) * 31 + (int)(maxDelay ^ maxDelay >>> 32)) * 31) * 31;
      NetworkRequest nw = getNetworkRequest();
      // A null request adds 0 instead of being dereferenced.
      return result + (nw != null ? nw.hashCode() : 0);
   }

   public final String toString()
   {
      // The network request is not printed, only the network type.
      return new StringBuilder("Constraints{requiredNetworkType=").append(requiredNetworkType).append(", requiresCharging=").append(requiresCharging).append(", requiresDeviceIdle=").append(requiresDeviceIdle).append(", requiresBatteryNotLow=").append(requiresBatteryNotLow).append(", requiresStorageNotLow=").append(requiresStorageNotLow).append(", contentTriggerUpdateDelayMillis=").append(contentTriggerUpdateDelayMillis).append(", contentTriggerMaxDelayMillis=").append(contentTriggerMaxDelayMillis).append(", contentUriTriggers=").append(contentUriTriggers).append(", }").toString();
   }

   public Constraints(NetworkRequestHolder networkRequestHolder, NetworkRequirement requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, LinkedHashSet contentUriTriggers)
   {
      this.networkRequestHolder = networkRequestHolder;
      this.requiredNetworkType = requiredNetworkType;
      this.requiresCharging = requiresCharging;
      this.requiresDeviceIdle = requiresDeviceIdle;
      this.requiresBatteryNotLow = requiresBatteryNotLow;
      this.requiresStorageNotLow = requiresStorageNotLow;
      this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
      this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
      this.contentUriTriggers = contentUriTriggers;
   }

   public Constraints()
   {
      // The holder wraps null, so the default reports no network request.
      networkRequestHolder = new NetworkRequestHolder(null);
      requiredNetworkType = NetworkRequirement.NOT_REQUIRED;
      requiresCharging = false;
      requiresDeviceIdle = false;
      requiresBatteryNotLow = false;
      requiresStorageNotLow = false;
      contentTriggerUpdateDelayMillis = -1L;
      contentTriggerMaxDelayMillis = -1L;
      contentUriTriggers = EmptySetSingleton.INSTANCE;
   }

   public Constraints(Constraints other)
   {
      // Dereferencing other makes a null argument fail with NullPointerException before any field
      // is copied.
      other.getClass();
      requiresCharging = other.requiresCharging;
      requiresDeviceIdle = other.requiresDeviceIdle;
      // The holder and the trigger set are shared references with other and are not duplicated.
      networkRequestHolder = other.networkRequestHolder;
      requiredNetworkType = other.requiredNetworkType;
      requiresBatteryNotLow = other.requiresBatteryNotLow;
      requiresStorageNotLow = other.requiresStorageNotLow;
      contentUriTriggers = other.contentUriTriggers;
      contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
      contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
   }
}
