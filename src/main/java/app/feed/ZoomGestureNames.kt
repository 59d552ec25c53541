// Names PointerGestureLambda (RefreshSuspendLambda2.kt: the zoomable picture's pointer input) calls: the tap that
// toggles the zoom (ScreenContent3's zoom release) and a.a_2.i, foundation's awaitEachGesture.
package app.feed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/** A tap on the picture: zoomed in, it zooms back out and clears the pan; otherwise it zooms in (ScreenContent3 kind 4). */
@Suppress("UNCHECKED_CAST")
fun GestureTapCallback(zoom: p.b_2, scope: CoroutineScope, onZoomChange: (Boolean) -> Unit, offset: MutableState<*>): (Offset) -> Unit {
    val release = ScreenContent3(zoom, scope, onZoomChange, offset as MutableState<Offset>)
    return { release(it) }
}

/**
 * awaitEachGesture(block). The decompiled gesture bodies take the pointer scope as Density (see u1.a0_2); the
 * block is handed to the library as the AwaitPointerEventScope lambda it is at run time.
 */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
internal suspend fun a.a_2.i(scope: PointerInputScope, block: suspend (Density) -> Unit) =
    scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
