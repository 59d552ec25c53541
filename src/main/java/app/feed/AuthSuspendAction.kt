/*
 * Runs one of two suspend tasks, chosen by the constructor used. The saved-posts task fetches the
 * user's saved posts, expands them into stories, caches them in FeedStore and returns them. The
 * reset task posts the trimmed email to the reset endpoint and shows a message that does not
 * reveal whether the account exists.
 */
package app.feed

import app.news.ApiClient
import app.news.FeedStore
import app.news.toObjectList

import androidx.compose.runtime.MutableState

import org.json.JSONArray

class AuthSuspendAction private constructor(
    private val kind: Int,
    private val screen: AppNavigator,
    private val state: MutableState<*>
) : suspend () -> Any {
    constructor(screen: AppNavigator, emailField: MutableState<*>) : this(1, screen, emailField)
    constructor(signedIn: MutableState<*>, screen: AppNavigator) : this(0, screen, signedIn)

    override suspend fun invoke(): Any {
        when (kind) {
            0 -> {
                // A signed-out user gets an empty list and no API call is made.
                if (!(state.value as Boolean)) {
                    return emptyList<Any>()
                }
                val savedPosts = toObjectList(ApiClient.fetchArray("roax/v1/saved") as JSONArray)
                val stories = fetchStoriesForPosts(savedPosts)
                FeedStore.setSaved(screen.context, stories)
                return stories
            }

            else -> {
                ApiClient.postForm(
                    "roax/v1/auth/reset",
                    mapOf("email" to (state.value as String).trim())
                )
                screen.showMessage("If that email has an account, we’ve sent a link to set a new password.")
                return Unit
            }
        }
    }
}
