/*
 * Turns an Android component on or off through the PackageManager, but only when its current state
 * differs from the one requested, and logs the outcome at debug level. Every exception inside is
 * caught and logged, so callers never see a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentEnabler {
  public static final String LOG_TAG = AppLogger.tagWithPrefix("PackageManagerHelper");

  public static void setComponentEnabled(
      Context ctx, Class<?> cls, boolean isEnabled) {
    String message;
    try {
      int currentEnabledSetting =
          ctx.getPackageManager()
              .getComponentEnabledSetting(new ComponentName(ctx, cls.getName()));
      // Only an explicit "enabled" state counts as enabled; anything else counts as disabled
      if (isEnabled != (currentEnabledSetting != 0 && currentEnabledSetting == 1)) {
        // State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED. The flag 1 is
        // DONT_KILL_APP, so the app process keeps running after the change.
        ctx.getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(ctx, cls.getName()), isEnabled ? 1 : 2, 1);
        AppLogger logger = AppLogger.get();
        String str = LOG_TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(cls.getName());
        sb.append(" ");
        String str2 = "enabled";
        if (!isEnabled) {
            str2 = "disabled";
        }
        sb.append(str2);
        logger.debug(str, sb.toString());
        return;
      }
      // Reached when the states already match. For example, a request to disable a component in
      // its default state (0) skips the call, because default counts as disabled.
      AppLogger logger = AppLogger.get();
      String str3 = LOG_TAG;
      StringBuilder sb2 = new StringBuilder();
      sb2.append("Skipping component enablement for ");
      sb2.append(cls.getName());
      logger.debug(str3, sb2.toString());
    } catch (Exception e) {
      AppLogger logger = AppLogger.get();
      String str4 = LOG_TAG;
      StringBuilder sb3 = new StringBuilder();
      StringBuilders.appendClassName(cls, sb3, "could not be ");
      if (!isEnabled) {
          message = "disabled";
      } else
          message = "enabled";
      sb3.append(message);
      String text = sb3.toString();
      // Level 3 equals Log.DEBUG, so the failure and its stack trace are written only when the
      // logger's level is debug or more verbose.
      if (logger.loggingLevel <= 3) {
          Log.d(str4, text, e);
      }
    }
  }
}
