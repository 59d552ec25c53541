/*
 * Holds at most one continue record in continueState and refreshes it from the server.
 * fetchContinue fills it only for a signed-in user, at most once per minute, and only when the
 * record passes every filter. dismiss stores the record's signature so that the same one is not
 * offered again.
 */
package app.feed

import android.content.Context
import org.json.JSONObject
import app.news.ApiClient
import app.news.AppData
import app.news.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow

object ContinueStore {
    @JvmField
    val continueState = MutableStateFlow<JSONObject?>(null)

    @Volatile
    var lastCheck: Long = 0

    @JvmStatic
    fun dismiss(ctx: Context) {
        val current = continueState.value ?: return
        // The signature is "storyId:progress", for example "812:40". A missing story gives
        // "null:40", and fetchContinue builds the same format for comparison.
        ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit()
            .putString(
                "cont_dismissed",
                "${current.optJSONObject("story")?.optInt("id")}:${current.optInt("progress")}",
            ).apply()
        continueState.value = null
    }

    suspend fun fetchContinue(ctx: Context) {
        if (SessionStore.getToken() == null) {
            continueState.value = null
            return
        }
        if (System.currentTimeMillis() - lastCheck < 60000) {
            return
        }
        // The timestamp is set before the request, so a failed call still blocks retries for 60
        // seconds.
        lastCheck = System.currentTimeMillis()
        val jsonObject: JSONObject
        try {
            jsonObject = ApiClient.getObject("roax/v1/continue") as JSONObject
        } catch (_: Exception) {
            // A failed request or a failed cast leaves the current record unchanged.
            return
        }
        val optJSONObject = jsonObject.optJSONObject("story")
        val signature = "${optJSONObject?.optInt("id")}:${jsonObject.optInt("progress")}"
        // This stored value is compared with the signature. The "at" field below is in seconds,
        // and 259200 seconds is three days.
        val dismissed = ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
            .getString("cont_dismissed", "")
        // Only recent web sessions that were not dismissed are offered
        continueState.value = if (optJSONObject != null
            && AppData.optStringOrEmpty(jsonObject, "src") == "web"
            && signature != dismissed
            && System.currentTimeMillis() / 1000 - jsonObject.optLong("at") < 259200
        ) {
            jsonObject
        } else {
            null
        }
    }
}
