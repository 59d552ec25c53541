// The save that ToggleSettingAction launches for one switch row of JSON (its "key", e.g. a newsletter list), written
// from that caller: the same roax/v1/me/prefs save as PrefsToggleCoroutine, which rolls the switch back on failure.
package app.settings

import androidx.compose.runtime.MutableState
import app.feed.AppNavigator
import app.feed.PrefsToggleCoroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class SaveSettingJob(
    private val key: String,
    private val enabled: Boolean,
    private val navigator: AppNavigator,
    private val row: JSONObject,
    private val settings: MutableState<Map<String, Boolean>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PrefsToggleCoroutine(key, enabled, settings, navigator).invoke(scope)
}
