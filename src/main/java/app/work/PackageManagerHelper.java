/*
 * Enables or disables a manifest component for a class through the PackageManager. It reads the
 * current setting first and skips the write when the component is already in the requested state.
 * Any exception is caught and logged, so callers never see a failure.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import work.Logger;

public abstract class PackageManagerHelper {
   public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

   public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
      try {
         String className = componentClass.getName();
         int currentSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, className));
         boolean currentlyEnabled;
         // Only a setting of 1 counts as enabled; 0 and every other value are treated as disabled.
         if (currentSetting == 0) {
            currentlyEnabled = false;
         } else if (currentSetting == 1) {
            currentlyEnabled = true;
         } else {
            currentlyEnabled = false;
         }

         if (enabled == currentlyEnabled) {
            Logger.get().debug(TAG, "Skipping component enablement for " + componentClass.getName());
            return;
         }

         // Writes 1 to enable and 2 to disable, with 1 as the flags argument.
         context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
         Logger.get().debug(TAG, componentClass.getName() + " " + (enabled ? "enabled" : "disabled"));
      } catch (Exception e) {
         Logger logger = Logger.get();
         StringBuilder builder = new StringBuilder();
         builder.append(componentClass.getName());
         builder.append("could not be ");
         String state;
         if (enabled) {
            state = "enabled";
         } else {
            state = "disabled";
         }

         builder.append(state);
         String message = builder.toString();
         String tag = TAG;
         // The failure is written through Log.d only when the logger's minimum level is at most 3;
         // otherwise it is dropped silently.
         if (logger.minimumLogLevel <= 3) {
            Log.d(tag, message, e);
         }
      }

   }
}
