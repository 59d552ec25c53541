/*
 * Sends a JSON response to the sign-in handler when mode is 0, and to the general JSON handler for
 * any other mode.
 */
package app.feed

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class JsonResultCallback(private val callback: AppNavigator, private val state: MutableState<Any?>, private val loading: MutableState<Any?>, private val mode: Int) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) { if (mode == 0) FeedContent.handleSignInResponse(callback, state, loading, it) else FeedContent.handleJsonResponse(callback, state, loading, it) }
}
