/*
 * Toggles following an author, where follow is the current state, so the request sends its inverse
 * and followingState is then flipped with a confirmation message; any exception leaves
 * followingState unchanged and shows an error message instead.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.optStringOrEmpty
import org.json.JSONObject

internal class FollowUserAction(
    private val userId: Int,
    private val follow: Boolean,
    private val host: AppNavigator,
    private val user: JSONObject,
    private val followingState: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        try {
            ApiClient.postForm("roax/v1/follow", mapOf("type" to "author", "id" to userId, "on" to !follow))
            followingState.value = !follow
            host.showMessage(
                if (!follow) "You\u2019ll get an email when ${user.optStringOrEmpty("name")} publishes."
                else "Unfollowed"
            )
        } catch (t: Exception) {
            host.showMessage(StoryComponents.errorMessage(t))
        }
    }
}
