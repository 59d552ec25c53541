/*
 * Decides whether the app should limit data use, from a shared mode flow and the system's
 * connectivity state read through a static Context. appContext must be assigned before the checks
 * reflect the device. While it is null, isMetered reports true and the system Data Saver check
 * reports false.
 */
package app.news;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class NetworkRestrictions {

    public static Context appContext;
    /**
     * Mode flow starting at 0. Only the values 1 and 2 get special handling, and every other value
     * defers to the system setting.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow dataSaverMode = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public static final kotlinx.coroutines.flow.MutableStateFlow dataSaverModeState = dataSaverMode;

    /**
     * True for mode 2, for mode 1 on a metered network, and otherwise when the
     * system Data Saver is on for a metered network.
     */
    public static boolean shouldSaveData() {
        int mode = ((Number) dataSaverMode.getValue()).intValue();
        // Trace: with mode 1 on a metered network, the condition is false, so the method returns
        // true. With mode 1 on an unmetered network, it falls to the system check, which needs a
        // metered network and so gives false. With mode 0 or any other value, the system check
        // alone decides.
        if (mode != 1 ? mode != 2 : !isMetered()) {
            Context context = appContext;
            boolean dataSaverOn;
            if (context != null) {
                try {
                    ConnectivityManager systemService = context.getSystemService(ConnectivityManager.class);
                    // Both conditions are required. A restrict-background status of disabled or
                    // whitelisted gives false even on a metered network.
                    dataSaverOn = systemService != null && systemService.isActiveNetworkMetered()
                            && systemService.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
                } catch (Exception e) {
                    // Any failure while querying the service is treated as Data Saver being off.
                    dataSaverOn = false;
                }
            } else {
                dataSaverOn = false;
            }
            return dataSaverOn;
        }
        return true;
    }

    /**
     * Leans toward metered: a null context, a missing ConnectivityManager or any exception all
     * report true.
     */
    public static boolean isMetered() {
        Context context = appContext;
        if (context != null) {
            try {
                ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
                return systemService == null || systemService.isActiveNetworkMetered();
            } catch (Exception unused) {
                return true;
            }
        } else {
            return true;
        }
    }
}
