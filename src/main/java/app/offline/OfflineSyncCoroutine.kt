/*
 * Runs one pointer-input loop on a PointerInputScope for a SelectionController, picked by message.
 * Mode 0 runs a SelectionGestureBlock inside coroutineScope, and mode 1 repeats a
 * SelectionPointerBlock for each gesture. Any other value builds selection callbacks and hands
 * them to a drag-gesture block.
 */
package app.offline

import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.DragDefaults
import app.gestures.DragGestureBlock
import app.gestures.DragStartFilter
import app.input.CallbackWrapper
import app.pointer.awaitEachGesture
import app.selection.SelectionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Pointer gesture loops for a [SelectionController], picked by [message]. */
class OfflineSyncCoroutine(
    val offline: PointerInputScope,
    val tapped: SelectionController,
    val message: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (message) {
            0 -> coroutineScope(SelectionGestureBlock(offline, tapped, null, 0))
            1 -> awaitEachGesture(offline, SelectionPointerBlock(tapped, null))
            else -> {
                // All three callbacks target the same controller; end and cancel differ only in
                // the SelectionEndCallback mode, 0 for end and 1 for cancel.
                val onStart = SelectionOffsetCallback(tapped, 0)
                val onEnd = SelectionEndCallback(tapped, 0)
                val onCancel = SelectionEndCallback(tapped, 1)
                val onDrag = SelectionHandler(5, tapped)
                val minimumDistance = DragDefaults.minimumDistance
                val startCallback = CallbackAdapter(6, onStart)
                val endCallback = CallbackWrapper(12, onEnd)
                val startFilter = DragStartFilter.INSTANCE
                val pointerRef = kotlin.jvm.internal.x_2()
                // awaitEachGesture restarts the DragGestureBlock for every new gesture. It passes
                // the start filter, a shared reference, the start adapter, the drag handler, the
                // cancel callback and the wrapped end callback.
                awaitEachGesture(
                    offline,
                    DragGestureBlock(startFilter, pointerRef, null, startCallback, onDrag, onCancel, endCallback, null),
                )
            }
        }
    }
}
