/*
 * Takes each emitted value and handles it by kind: kind 1 reveals web page elements as a scroll
 * position passes them (the R8 merge's other kinds were library collectors and are left out).
 * The four untyped constructor slots mean something different in each branch
 * and are cast on every emit. A value or slot of the wrong type for the chosen kind fails with a
 * ClassCastException. Each emit call stands alone, and state kept between calls lives only in the
 * objects passed in.
 */
package app.offline

import android.webkit.WebView
import channel.ScopeOwner
import runtime.StateValue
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

            // Kinds 0, 2 and 3 (CoreTextField's selection, transformLatest's runner, DefaultDebugIndication's counters)
            // were library collectors over private internals; they are left out.
            else -> throw IllegalArgumentException("ValueUpdater kind $kind")
        }
    }
}
