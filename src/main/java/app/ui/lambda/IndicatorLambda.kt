/*
 * Animates the color an indicator's content receives, based on its pressed and enabled flags, and
 * draws the content with it. invoke passes the chosen target to o.c1_2.a with the spec from
 * p.c_2.r, then hands the animated state's packed value and an o5_2.a value to m0.q_2.a.
 */
package app.ui.lambda

import kotlin.jvm.internal.Lambda
import p0.a
import p0.B
import p0.b
import p0.e
import p0.g
import p0.getValue
import p0.O
import i1.a

class IndicatorLambda(
    @JvmField val state: z1_2,
    @JvmField val enabled: Boolean,
    @JvmField val pressed: Boolean,
    @JvmField val content: ((Any?, Any?) -> Any?)?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as p0.q_2
        changed as Number
        val flags = 3 and changed.toInt()
        if (flags == 2) {
            val skipping = composer.B()
            if (skipping) {
                composer.O()
                return Unit
            }
        }
        val composedLocalProvidedValue =
            o5_2.a(
                o0.k_2.g,
                composer
            )
        val c1State = o.c1_2.a(
            if (!pressed) {
                state.g
            } else if (enabled) {
                state.b
            } else {
                state.e
            },
            p.c_2.r(100, 0, null, 6),
            null,
            composer,
            48,
            12
        )
        m0.q_2.a(
            (c1State.getValue() as i1.w_2).a, composedLocalProvidedValue, content, composer, 0
        )
        return Unit
    }
}
