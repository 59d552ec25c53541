// The launchable form of toggleSavedAction (ActionCoroutine.kt; R8 lambda class: postId, haptics, host, saved, continuation), as SaveStoryAction launches it.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Saves or unsaves story [postId] for the signed-in reader, then confirms with a haptic on [haptics]' view. */
class ActionCoroutine(
    private val postId: Int, private val haptics: HapticFeedback, private val host: AppNavigator,
    private val saved: MutableState<*>, unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        toggleSavedAction(ViewModelState(haptics.view), host, postId, saved as MutableState<Boolean>)
}
