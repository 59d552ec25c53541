/*
 * Sends profile edits and app-link tokens to the server as suspend calls and writes the outcome
 * back into Compose state. saveProfile reads the five text states, posts them, and reports success
 * or failure through the navigator, also storing per-field errors when the server rejects input.
 * linkToken posts a token and hands the response to saveAppToken, reporting failures in a message
 * state instead.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import p0.a
import p0.i0
import p0.s

internal class ProfileCoroutine(
    private val navigator: AppNavigator,
    private val nameState: MutableState<String>,
    private val handleState: MutableState<String>,
    private val bioState: MutableState<String>,
    private val jobState: MutableState<String>,
    private val industryState: MutableState<String>,
    private val fieldErrorsState: MutableState<JSONObject>,
    private val savedState: MutableState<Boolean>,

    ) {
    internal suspend fun saveProfile() {
        try {
            // Only the name is trimmed; handle, bio, job and industry are sent exactly as typed.
            val params = mapOf<String, Any?>(
                Pair("name", this.nameState.value.trim()),
                Pair("handle", this.handleState.value),
                Pair("bio", this.bioState.value),
                Pair("job", this.jobState.value),
                Pair("industry", this.industryState.value)
            )

            ApiClient.postJson("roax/v1/me/profile", params)

            this.navigator.showMessage("Profile saved")
        } catch (e: ApiException) {
            // Per-field validation errors reported by the server
            fieldErrorsState.value = e.body?.optJSONObject("fields") ?: JSONObject()
            // The field map stored above replaces any earlier one, so errors the server no longer
            // reports disappear, and a missing body or "fields" key resets it to an empty object.
            this.navigator.showMessage(e.displayMessage)
        } catch (e: Exception) {
            // Non-API failures show a text built by errorMessage and leave the earlier field
            // errors in place.
            this.navigator.showMessage(errorMessage(e))
        } finally {
            // Runs after success and after either catch, so this flag always returns to false once
            // the call ends.
            savedState.value = false
        }
    }

    internal companion object {
        /**
         * Any exception, whether from the request or from saveAppToken, is written to messageState
         * rather than shown through a navigator.
         */
        internal suspend fun linkToken(
            token: String,
            navigator: AppNavigator,
            linkedState: MutableState<String>,
            messageState: MutableState<String>,
            resultState: MutableState<Boolean>
        ) {
            try {
                val result = ApiClient.postJson(
                    "roax/v1/app/link",
                    mapOf<String, Any?>(Pair("token", token))
                )

                saveAppToken(
                    navigator,
                    linkedState,
                    messageState,
                    result
                )
            } catch (e: Exception) {
                messageState.value = errorMessage(e)
            } finally {
                // Cleared on every path, as in saveProfile, so a caller's waiting flag cannot stay
                // set after a failure.
                resultState.value = false
            }
        }
    }
}
