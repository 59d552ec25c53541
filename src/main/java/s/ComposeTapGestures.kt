// R8 names of androidx.compose.foundation.gestures (TapGestureDetector) that the decompiled code uses, joined to
// the real library. Scopes are taken as Any and cast, as the callers hold them under various names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package s

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** PressGestureScopeImpl, handled through its public interface. */
typealias t0_2 = PressGestureScope

/** TapGestureDetectorKt. */
object y1_2 {
    /** NoPressGesture: the "no onPress" marker that detectTapGestures compares against. */
    @JvmField val a: suspend PressGestureScope.(Offset) -> Unit = {}

    /**
     * awaitFirstDown$default(requireUnconsumed, pass, mask); R8 dropped the constant requireUnconsumed, which the
     * callers give as false (bit 0 clear) or leave at its default true.
     */
    @JvmStatic suspend fun c(scope: Any, default: Int): PointerInputChange =
        firstDown(scope as AwaitPointerEventScope, default and 1 != 0)

    /** waitForUpOrCancellation(pass) */
    @JvmStatic suspend fun e(scope: Any, pass: PointerEventPass): PointerInputChange? =
        upOrCancellation(scope as AwaitPointerEventScope, pass)

    // The restricted AwaitPointerEventScope calls, run as function values with the scope as their receiver.
    private val firstDown: suspend AwaitPointerEventScope.(Boolean) -> PointerInputChange = { awaitFirstDown(requireUnconsumed = it) }
    private val upOrCancellation: suspend AwaitPointerEventScope.(PointerEventPass) -> PointerInputChange? = { waitForUpOrCancellation(it) }

    /** detectTapGestures(onTap = onTap) */
    @JvmStatic suspend fun d(scope: Any, onTap: (Offset) -> Unit) {
        (scope as PointerInputScope).detectTapGestures(onTap = onTap)
    }
}

/** detectTapGestures' launched { pressScope.reset() } (kind 0). */
fun s1_2(pressScope: PressGestureScope, completion: Any?, kind: Int): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val block: suspend CoroutineScope.() -> Unit = { (pressScope as PressGestureScopeImpl).reset() }
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}

/** detectTapGestures' launched { pressScope.cancel() } (kind 0) or { pressScope.release() } (kind 1). */
fun t1_2(pressScope: PressGestureScope, completion: Any?, kind: Int): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val block: suspend CoroutineScope.() -> Unit =
        { if (kind == 0) (pressScope as PressGestureScopeImpl).cancel() else (pressScope as PressGestureScopeImpl).release() }
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}
