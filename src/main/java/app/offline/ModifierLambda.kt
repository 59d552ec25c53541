/*
 * Ignores its argument: kind 0 wraps the holder in an EffectResult with 1, and any other kind
 * resets the holder and returns Unit.
 */
package app.offline

import effects.EffectResult
import textfield.StateHolder

class ModifierLambda(val state: StateHolder, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                EffectResult(1, state)
            }

            else -> {
                state.reset()
                Unit
            }
        }
    }
}
