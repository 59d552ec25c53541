// ScreenTaskLambda: the app's merged screen coroutine that androidx.lifecycle.p_2 kind 10 launches as
// ScreenTaskLambda(animatable, null, 2); kind 2 settles the animatable back to rest (0).
package screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScreenTaskLambda(private val target: p.b_2, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.animateTo(0f)
    }
}
