// The note's double-tap heart (R8 lambda class: the overlay's Animatable, continuation, kind), as ReloadOnEnable launches it after liking the note.
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** Kind 3 (the only one constructed): the heart overlay flashes in and fades over 600 ms (animateLike), as NoteCard's double tap does. */
class ReloadCoroutine(private val heart: Animatable<Float, AnimationVector1D>, unused: kotlin.coroutines.Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateLike(true, heart)
}
