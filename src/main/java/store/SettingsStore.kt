// App-wide settings state that MainScreens watches: the refresh tick and the alerts switch ("alerts" in roax_settings).
package store

import app.news.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow

object SettingsStore {
    /** Bumped by AppNavigator.refreshContent; each new value makes MainScreens call navigator.refresh. */
    val refreshTick = MutableStateFlow(0)

    /** Read once from roax_settings when first used (RoaxApp has set ApiClient.appContext by then). */
    val notificationsEnabled = MutableStateFlow(
        ApiClient.appContext?.getSharedPreferences("roax_settings", 0)?.getBoolean("alerts", true) ?: true,
    )
}
