package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * On failure the key is set to the opposite of enabled, so prefsState is expected to hold enabled
 * already when this runs.
 */
class PrefsToggleCoroutine(private val key: String, private val enabled: Boolean, private val prefsState: MutableState<Map<String, Boolean>>, private val callback: AppNavigator) : suspend (CoroutineScope) -> Unit {
    /** ToggleAction's form (R8 lambda constructor: continuation, then the kind of the merged class; both kinds save the key). */
    constructor(key: String, enabled: Boolean, prefsState: MutableState<Map<String, Boolean>>, callback: AppNavigator, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(key, enabled, prefsState, callback)
    override suspend operator fun invoke(coroutineScope: CoroutineScope) { 
        try { 
            ApiClient.postForm("roax/v1/me/prefs", mapOf(key to enabled)) 
        } catch (exception: Exception) { 
            // Roll the toggle back when the server rejects the change
            prefsState.value = prefsState.value + (key to !enabled)
            callback.showMessage(ScreenComponents.errorMessage(exception))
        } 
    }
}
