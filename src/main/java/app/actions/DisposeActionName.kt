// The effect result PredicateLambda kind 3 returns (DisposeAction(4, arg)), written from that one call.
package app.actions

import androidx.compose.runtime.DisposableEffectResult

/** A DisposableEffect result holding [value]; the call site shows nothing to undo, so disposing does nothing. */
class DisposeAction(private val kind: Int, private val value: Any?) : DisposableEffectResult {
    override fun dispose() {}
}
