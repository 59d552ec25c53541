package app.feed

import app.news.ApiClient
import core.optStringOrEmpty
import org.json.JSONObject
import state.CallbackHolder

/** Runs one API action (unfollow author or topic, delete gift, revoke session) picked by [variant], then calls the stored callback; errors are shown through [navigator]. */
@Suppress("UNCHECKED_CAST")
class ApiActionLambda(
    private val json: JSONObject,
    private val holder: CallbackHolder,
    private val navigator: AppNavigator,
    private val variant: Int
) : suspend (ia.a0_2) -> Unit {
    constructor(json: JSONObject, holder: CallbackHolder, navigator: AppNavigator, unused: Any?, variant: Int) : this(json, holder, navigator, variant)
    /**
     * The callback runs only after the request returns. On any Exception the callback is skipped
     * and an error message is shown.
     */
    override suspend fun invoke(scope: ia.a0_2) {
        try {
            // Variants 0 and 1 send "on" false. Any variant other than 0, 1 and 2 deletes a
            // session.
            if (variant == 0) ApiClient.postForm("roax/v1/follow", mapOf("type" to "author", "id" to json.optInt("id"), "on" to false))
            else if (variant == 1) ApiClient.postForm("roax/v1/follow", mapOf("type" to "topic", "id" to json.optInt("id"), "on" to false))
            else if (variant == 2) ApiClient.send("DELETE", "roax/v1/gifts/" + json.optInt("id"), null)
            else ApiClient.send("DELETE", "roax/v1/security/sessions/" + json.optStringOrEmpty("id"), null)
            (holder.callback as () -> Unit).invoke()
        } catch (e: Exception) { navigator.showMessage(ScreenComponents.errorMessage(e)) }
    }
}
