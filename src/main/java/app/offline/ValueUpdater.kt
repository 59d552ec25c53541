/*
 * Takes each emitted value and handles it in one of four ways, chosen by kind: it redraws or
 * clears a text selection, reveals web page elements as a scroll position passes them, restarts a
 * scoped flow job for every value, or turns scroll and focus events into counters that set flags
 * on a gesture handler. The four untyped constructor slots mean something different in each branch
 * and are cast on every emit. A value or slot of the wrong type for the chosen kind fails with a
 * ClassCastException. Each emit call stands alone, and state kept between calls lives only in the
 * objects passed in.
 */
package app.offline

import android.webkit.WebView
import channel.ScopeOwner
import drawing.ScrollInvalidator
import events.BlurEvent
import events.FocusEvent
import events.ScrollDownEvent
import events.ScrollEndEvent
import events.ScrollEvent
import events.ScrollLeftEvent
import events.ScrollRightEvent
import events.ScrollUpEvent
import flow.ChildCancelledException
import flow.ScopedFlow
import flow.ScopedFlowRunner
import gestures.GestureHandler
import kotlin.jvm.internal.Ref
import runtime.StateValue
import app.news.ui.CoroutineLauncher
import app.news.ui.JobElement
import tasks.StartMode
import tasks.TaskScope
import textfield.StateHolder
import textinput.TextOptions
import textinput.TextStyleHolder
import units.DensityScope
import units.density

class ValueUpdater(
    val source: Any?,
    val sink: Any?,
    val scope: Any?,
    val collector: Any?,
    val kind: Int,
) : ScopeOwner<Any?> {

    /**
     * Runs once per collected value, and kind is fixed at construction, so every value takes the
     * same branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val active = value as Boolean
                val holder = scope as StateHolder
                val manager = source as SelectionManager
                // Rendering needs both an active flag and a current selection, and if either is
                // missing the manager's output is cleared.
                if (active && manager.hasSelection()) {
                    ContentRenderer.render(sink as TextStyleHolder, manager, holder.snapshot(), collector as TextOptions, holder.mode)
                } else {
                    ContentRenderer.clear(manager)
                }
            }

            1 -> {
                val scrollY = (value as Number).toFloat()
                val heights = (source as StateValue<List<Any?>>).value
                val revealed = sink as MutableSet<Int>
                val densityScope = scope as DensityScope
                val webViewState = collector as StateValue<WebView?>
                // index follows the position in heights, so revealed stores list positions, not
                // height values.
                var index = 0
                // Reveal each element once, as soon as the scroll position reaches its scaled top
                for (heightValue in heights) {
                    val next = index + 1
                    val elementTop = (heightValue as Number).toFloat()
                    // Negative tops are skipped, and a top is scaled by density before the
                    // comparison: a top of 120 at density 2.5 becomes 300, so scrollY 310 reveals
                    // it and 290 does not.
                    if (elementTop >= 0f && index !in revealed && scrollY >= elementTop * densityScope.density()) {
                        // The index is recorded even when the WebView state is null, so that
                        // element is not revealed on a later emit.
                        revealed.add(index)
                        // The script calls rxReveal only if the page defines it, so a page without
                        // it is left unchanged.
                        webViewState.value?.evaluateJavascript("window.rxReveal&&rxReveal($index)", null)
                    }
                    index = next
                }
            }

            2 -> {
                val block = scope as ScopedFlow
                val jobRef = source as Ref.ObjectRef<JobElement?>
                // Cancelling and then joining the previous job lets it finish before the new
                // runner starts, so at most one runner from this updater is active at a time.
                jobRef.element?.let { previous ->
                    previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                val coroutineScope = sink as TaskScope
                val owner = collector as ScopeOwner<Any?>
                val runner = ScopedFlowRunner(block, owner, value, null)
                // The new job is kept in jobRef so that the next emitted value can cancel it.
                jobRef.element = CoroutineLauncher.launch(coroutineScope, start = StartMode.UNDISPATCHED, block = runner)
            }

            else -> {
                val event = value as ScrollEvent
                val verticalCounter = scope as Ref.IntRef
                val zoomCounter = sink as Ref.IntRef
                val horizontalCounter = source as Ref.IntRef
                // Each counter rises on one event type and falls on its paired type, so
                // overlapping events nest: two ScrollLeftEvent values and then one
                // ScrollRightEvent leave the horizontal count at 1.
                when {
                    event is ScrollLeftEvent -> {
                        horizontalCounter.element += 1
                    }

                    event is ScrollRightEvent -> {
                        horizontalCounter.element -= 1
                    }

                    event is ScrollEndEvent -> {
                        horizontalCounter.element -= 1
                    }

                    event is ScrollDownEvent -> {
                        zoomCounter.element += 1
                    }

                    event is ScrollUpEvent -> {
                        zoomCounter.element -= 1
                    }

                    event is FocusEvent -> {
                        verticalCounter.element += 1
                    }

                    event is BlurEvent -> {
                        verticalCounter.element -= 1
                    }
                }
                // Each handler flag is true while its counter is above zero.
                val horizontal = horizontalCounter.element > 0
                val vertical = zoomCounter.element > 0
                val focused = verticalCounter.element > 0
                val gesture = collector as GestureHandler
                var changed = false
                if (gesture.horizontal != horizontal) {
                    gesture.horizontal = horizontal
                    changed = true
                }
                if (gesture.vertical != vertical) {
                    gesture.vertical = vertical
                    changed = true
                }
                if (gesture.focused != focused) {
                    gesture.focused = focused
                    changed = true
                }
                // Invalidation runs at most once per event, and only when at least one flag
                // actually changed.
                if (changed) ScrollInvalidator.invalidate(gesture)
            }
        }
    }
}
