// R8 names of androidx.compose.ui.input.pointer that the decompiled code uses, joined to the real library.
package u1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

typealias b0_2 = PointerInputScope
typealias a0_2 = AwaitPointerEventScope
typealias h_2 = PointerEventPass
typealias g_2 = PointerEvent
typealias p_2 = PointerInputChange

/** AwaitPointerEventScope.awaitPointerEvent(pass). */
suspend fun AwaitPointerEventScope.c(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** PointerEvent.changes. */
val PointerEvent.a: List<PointerInputChange> get() = changes

// PointerInputChange members: a() = consume(), c = position (packed), d = pressed.
fun PointerInputChange.a() = consume()
val PointerInputChange.c: Long get() = h1.Offsets.pack(position)
val PointerInputChange.d: Boolean get() = pressed

/** PointerEventKt: g(change, ignoreConsumed) = positionChangeInternal (packed). */
object n_2 {
    @JvmStatic
    fun g(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        h1.Offsets.pack(if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange())
}
