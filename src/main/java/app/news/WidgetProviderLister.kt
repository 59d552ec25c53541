package app.news

import android.content.Context
import app.widgets.WidgetManager

/** Runs one of two widget tasks, picked by [kind]. */
class WidgetProviderLister(private val context: Context, private val kind: Int) {
  suspend fun run() {
    // Only 0 runs the hook; every other value, negatives included, refreshes the provider set.
    when (kind) {
      // Runs the registered hook, if any; its failures are ignored.
      0 ->
        try {
          // With no registered callback, nothing runs.
          WidgetHooks.callback?.invoke(context)
        } catch (e: Exception) {
        }
      else -> {
        val manager = WidgetManager(context)
        val packageName = context.packageName
        // Class names of the installed widget providers that belong to this package.
        val receivers =
          manager.appWidgetManager.installedProviders
            .filter { it.provider.packageName == packageName }
            .map { it.provider.className }
            .toSet()
        // The set is stored even when empty, i.e. when none of this package's providers are
        // installed.
        manager.dataStore.updateData(androidx.lifecycle.p_2(receivers, null, 4))
      }
    }
  }
}
