package app.feed

import android.content.Context
import android.os.Build
import android.provider.Settings

/** Creates the initial state of a flag. Kind 0 tells whether the app was
 *  updated since the current "what's new" notes were seen; any other kind
 *  tells whether animations are enabled. */
internal class FlagSupplier(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> run {
            val seen = context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                .getInt("whats_new_seen", 0)
            var updatedFromStore = false
            // Only runs while the stored value is below 47; writing 47 below makes later runs skip
            // this check.
            if (seen < 47) {
                @Suppress("DEPRECATION")
                try {
                    val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
                    // A fresh install has equal install and update times, so this stays false
                    // unless the package was updated.
                    updatedFromStore = pkg.lastUpdateTime > pkg.firstInstallTime
                } catch (e: Exception) { /* assume not updated */ }
                if (!updatedFromStore) {
                    // Not an update: the current notes count as seen.
                    context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                        .edit().putInt("whats_new_seen", 47).apply()
                }
            }
            p0.d_2.P(updatedFromStore, p0.p0_2.k)
        }
        else -> run {
            var enabled = false
            // Under Robolectric the flag stays false without reading the system setting.
            if (Build.FINGERPRINT != "robolectric") {
                var scale = 1f
                try {
                    scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                } catch (e: Exception) { /* keep the default scale */ }
                // A scale of 0 turns animations off, so any positive scale counts as enabled.
                enabled = scale > 0f
            }
            p0.d_2.P(enabled, p0.p0_2.k)
        }
    }
}
