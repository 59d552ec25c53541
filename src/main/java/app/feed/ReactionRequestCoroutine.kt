// The story-reaction request that DialogActions kind 1 launches (R8 lambda class: story id, selected, key, navigator, reactions and busy states, continuation), written from that caller and StoryReactions.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Sets the reaction [key] on story [storyId] (takes it back when [selected]); shows the new reactions, then clears [busy]. */
class ReactionRequestCoroutine(
    private val storyId: Int, private val selected: Boolean, private val key: String, private val host: AppNavigator,
    private val reactions: MutableState<Any?>, private val busy: MutableState<Boolean>, unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updated = host.setReaction(storyId, if (selected) null else key)
        // A null result (the failure was shown) keeps the reactions already on screen.
        if (updated != null) reactions.value = updated
        busy.value = false
    }
}
