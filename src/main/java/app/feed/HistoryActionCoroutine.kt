/*
 * Provides suspend blocks meant to be launched in a coroutine scope, each doing one network call
 * or one animation. The network blocks catch any Exception, turn it into text with errorMessage
 * and show it through the navigator, so the launching scope never sees the failure.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.CommunityPost
import kotlinx.coroutines.CoroutineScope

// History settings: saves the pause switch and sets the switch to !paused when the request fails.
internal fun historyPauseTask(
    paused: Boolean,
    nav: AppNavigator,
    pausedState: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    try {
        ApiClient.post("roax/v1/me/history-pause", mapOf("paused" to paused))
    } catch (e: Exception) {
        pausedState.value = !paused
        nav.showMessage(errorMessage(e))
    }
}

// Deletes a community post, hides it from the lists and optionally leaves the screen.
internal fun deletePostTask(
    post: CommunityPost,
    nav: AppNavigator,
    closeAfter: Boolean
): suspend CoroutineScope.() -> Unit = {
    try {
        // The id goes into deletedPostIds only after the DELETE call returns without throwing. A
        // failed request therefore leaves the post listed and skips both the confirmation and the
        // goBack.
        ApiClient.send("DELETE", "roax/v1/app/community/" + post.id, null)
        deletedPostIds.add(post.id)
        nav.showMessage("Post deleted")
        if (closeAfter) {
            nav.goBack()
        }
    } catch (e: Exception) {
        nav.showMessage(errorMessage(e))
    }
}

// Animates to full value when active, else to 0.8.
internal fun emphasisTask(
    animatable: Animatable<Float, AnimationVector1D>,
    active: Boolean,
    spec: AnimationSpec<Float>
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(if (active) 1.0f else 0.8f, spec)
}
