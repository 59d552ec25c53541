// The launchable form of PostActionCoroutine.kt's correction report (R8 lambda class: post id, host, the form's states, continuation), as ProfileLoadAction launches it.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Sends the correction for [postId] (submitCorrection): text, quote and source, then the sent flag and [busy], which is cleared at the end. */
class PostActionCoroutine(
    private val postId: Int, private val navigator: AppNavigator, private val text: MutableState<String?>, private val quote: MutableState<String?>,
    private val source: MutableState<String?>, private val sent: MutableState<Boolean?>, private val busy: MutableState<Boolean?>,
    unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitCorrection(postId, text, quote, source, sent, busy, navigator)
}
