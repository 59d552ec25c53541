/*
 * Provides a color that depends on selection, first around an optional leading part and then
 * around the combined leading and trailing content. Both colors come from the same colors object,
 * chosen by selected, and each is provided through p0.d_2.a with its content wrapped by x0.b_2.c.
 */
package app.ui.lambda

import kotlin.jvm.internal.Lambda
import p0.a
import p0.B
import p0.b
import p0.d
import p0.e
import p0.O
import p0.p
import p0.V

class ColoredContentLambda(
    @JvmField val leading: ((Any?, Any?) -> Any?)?,
    @JvmField val colors: c1_2,
    @JvmField val selected: Boolean,
    @JvmField val trailing: ((Any?, Any?) -> Any?)?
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
        composer.V(1264683960)
        val selected = selected
        val colors = colors
        val leading = leading
        // Runs only when leading is non-null: selected picks colors.b, otherwise colors.e, and the
        // wrapper b_2(it, 2) is keyed 2035552199; the group opened just above is closed after this
        // block in either case.
        leading?.let {
            val composed = k0_2.a.a(
                i1.w_2(
                    if (selected) colors.b else colors.e
                )
            )
            p0.d_2.a(
                composed,
                x0.b_2.c(
                    2035552199,
                    b_2(it, 2),
                    composer
                ),
                composer,
                56
            )
        }
        composer.p(false)
        // This second provision runs every time, even when both leading and trailing are null, and
        // picks colors.a when selected or colors.d otherwise.
        val provided = k0_2.a.a(
            i1.w_2(
                if (selected) colors.a else colors.d
            )
        )
        p0.d_2.a(
            provided,
            x0.b_2.c(
                -1728894036,
                b2.a1_2(leading, trailing),
                composer
            ),
            composer,
            56
        )
        return Unit
    }
}
