/*
 * Fetches the signed-in user's profile from the API. It either copies the name and email into
 * shared Compose state or stores the whole JSON object.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.api.optStringOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UserProfileLoader(
    private val loggedIn: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
) {
    suspend fun load() {
        // Does nothing when logged out. Name and email are filled only while they are blank, so
        // existing values are kept, and any failure leaves both unchanged.
        if (!loggedIn.value) return
        try {
            ApiClient.getObject("roax/v1/me").let { user ->
                if (nameState.value.isBlank()) nameState.value = user.optStringOrEmpty("name")
                if (emailState.value.isBlank()) emailState.value = user.optStringOrEmpty("email")
            }
        } catch (e: Exception) {
        }
    }

    suspend fun loadObject(target: MutableState<JSONObject?>) {
        // The request runs on the IO dispatcher, and a failure stores null in target.
        val result = try {
            withContext(Dispatchers.IO) {
                ApiClient.getObject("roax/v1/me")
            }
        } catch (e: Exception) {
            null
        }
        target.value = result
    }
}
