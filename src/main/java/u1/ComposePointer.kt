// R8 names of androidx.compose.ui.input.pointer that the decompiled code uses, joined to the real library.
package u1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputModifier
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

typealias b0_2 = PointerInputScope
/**
 * AwaitPointerEventScope, seen through its public supertype Density: the decompiled gesture classes call the scope's
 * suspend members outside a restricted-suspension lambda, which Kotlin source forbids on AwaitPointerEventScope itself.
 * The scope passed in is always an AwaitPointerEventScope; c, j and B below reach it.
 */
typealias a0_2 = Density
typealias h_2 = PointerEventPass
typealias g_2 = PointerEvent
typealias p_2 = PointerInputChange

/**
 * AwaitPointerEventScope.awaitPointerEvent(pass). The decompiled code calls it outside a restricted-suspension lambda, so
 * the extension sits on Density (a supertype) and reaches the real call through PointerInternals.
 */
suspend fun Density.c(pass: PointerEventPass): PointerEvent = suspendCoroutineUninterceptedOrReturn {
    PointerInternals.awaitPointerEvent(this as AwaitPointerEventScope, pass, it)
}

/** The PointerInputScope behind an AwaitPointerEventScope (field j); its size is the same. */
val Density.j: AwaitPointerEventScope get() = this as AwaitPointerEventScope

/** The bounds size (field B) as a packed IntSize. */
val AwaitPointerEventScope.B: Long get() = packIntSize(size)
val PointerInputScope.B: Long get() = packIntSize(size)

private fun packIntSize(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** SuspendingPointerInputModifierNode.pointerInputHandler (field v) of the node behind a PointerInputScope. */
val PointerInputScope.v: suspend PointerInputScope.() -> Unit
    get() = (this as SuspendingPointerInputModifierNode).pointerInputHandler

/** PointerInteropFilter (internal to Kotlin), seen through its public interface. */
typealias u_2 = PointerInputModifier

/** PointerInteropFilter.disallowIntercept (field h). */
var PointerInputModifier.h: Boolean
    get() = PointerInternals.getDisallowIntercept(this)
    set(value) = PointerInternals.setDisallowIntercept(this, value)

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
