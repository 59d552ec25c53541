/*
 * Installs one of two pointer handlers by kind: 0 passes a GestureTapCallback to one helper, and
 * any other kind passes a ScrollFlingCoroutine to another, both built from the same animatable,
 * scope, callback and state.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PointerGestureLambda(
    private val animatable: p.b_2,
    private val scope: CoroutineScope,
    private val onAction: Function1<Boolean, Unit>,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(input: PointerInputScope) {
        when (kind) {
            0 -> s.y1_2.d(input, GestureTapCallback(animatable, scope, onAction, state))
            else -> a.a_2.i(input, ScrollFlingCoroutine(animatable, scope, onAction, state))
        }
    }
}
