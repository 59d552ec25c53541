/*
 * Sends a like or unlike for a community post and stores the server's answer in
 * CacheRegistry.stateCache under the post id, as a pair of liked flag and like count. On any
 * exception the previous pair goes back into the cache and callback shows the error message.
 */
package app.feed

import app.news.ApiClient
import app.news.Note
import org.json.JSONObject

class LikePostCoroutine(
    private val post: Note,
    private val liked: Boolean,
    private val previousLiked: Boolean,
    private val previousLikes: Int,
    private val callback: AppNavigator,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        try {
            val path = "roax/v1/app/community/${post.id}/like"
            val params = mapOf("on" to liked)
            // If the result is not a JSONObject, the cast throws, and the catch block then rolls
            // the like back.
            val result = ApiClient.fetchObject(path, params) as JSONObject
            // optBoolean and optInt give false and 0 when the response lacks the key.
            CacheRegistry.stateCache.put(
                post.id,
                result.optBoolean("liked") to result.optInt("likes")
            )
        } catch (e: Exception) {
            // Restores the previous like state and reports the failure.
            CacheRegistry.stateCache.put(post.id, previousLiked to previousLikes)
            callback.showError(ScreenComponents.errorMessage(e))
        }
    }
}
