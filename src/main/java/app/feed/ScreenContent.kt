/*
 * Emits composable content for a code-entry screen, in one of two shapes chosen by the secondary
 * constructor that was used. Variant 0 builds a layout node with two buttons, and variant 1 emits
 * a single submit button. Each button's click action is stored in the composer and rebuilt only
 * when composer.h reports a change in the inputs it captures, or when the stored value is
 * p0.m_2.a. All actions share codeState and pendingState, and every action except
 * SecondaryButtonAction also gets visibleState.
 */
package app.feed

import p0.B
import p0.f0
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.Z

class ScreenContent private constructor(
    private val variant: Int,
    private val scope: na.c_2,
    private val client: g6.i_2,
    private val navigator: AppNavigator,
    private val codeState: p0.u0_2<Any?>,
    private val pendingState: p0.u0_2<Any?>,
    private val visibleState: p0.u0_2<Any?>,
) : (p0.q_2, Int) -> Unit {

    /**
     * The two overloads differ only in where the g6.i_2 and AppNavigator parameters sit, so
     * argument order selects the variant: client before navigator gives variant 1.
     */
    constructor(
        scope: na.c_2,
        client: g6.i_2,
        navigator: AppNavigator,
        codeState: p0.u0_2<Any?>,
        pendingState: p0.u0_2<Any?>,
        visibleState: p0.u0_2<Any?>,
    ) : this(1, scope, client, navigator, codeState, pendingState, visibleState)

    /**
     * Navigator before client gives variant 0, the two-button node.
     */
    constructor(
        scope: na.c_2,
        navigator: AppNavigator,
        client: g6.i_2,
        codeState: p0.u0_2<Any?>,
        pendingState: p0.u0_2<Any?>,
        visibleState: p0.u0_2<Any?>,
    ) : this(0, scope, client, navigator, codeState, pendingState, visibleState)

    override fun invoke(composer: p0.q_2, changed: Int) {
        when (variant) {
            // When the low two bits of changed equal 2 and composer.B() is true, only composer.O()
            // runs and nothing is emitted.
            0 -> if ((changed and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                // Layout node holding two buttons.
                val measurePolicy = v.j1_2.b(v.j_2.a, b1.b_2.o, composer, 0)
                val compositeKeyHash = composer.P
                val locals = composer.m()
                val modifier = b1.a_2.c(b1.n_2.f, composer)
                val constructor = a2.k_2.b
                // The node is created with constructor when composer.O is true and through
                // composer.i0() otherwise. Its measure policy, locals and modifier are then each
                // passed to p0.d_2.Z together with the matching a2.k_2 field.
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
                p0.d_2.Z(locals, composer, a2.k_2.e)
                val setHash = a2.k_2.g
                // The key hash is written through CompositeKeyHelper only on the composer.O path
                // or when the stored value differs from compositeKeyHash.
                if (composer.O || composer.K() != compositeKeyHash) {
                    CompositeKeyHelper.setHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                }
                p0.d_2.Z(modifier, composer, a2.k_2.d)
                // Using or rather than || means every composer.h call runs, even after an earlier
                // one returns true.
                val primaryChanged = composer.h(scope) or composer.h(navigator)
                var primaryAction = composer.K()
                if (primaryChanged || primaryAction === p0.m_2.a) {
                    primaryAction = PrimaryButtonAction(scope, navigator, codeState, pendingState, visibleState)
                    composer.f0(primaryAction)
                }
                l0.g1_2.h(primaryAction as () -> Unit, null, false, null, null, null, ScreenLambdas.primaryLabel, composer, 805306368, 510)
                val secondaryChanged = composer.h(scope) or composer.h(client) or composer.h(navigator)
                var secondaryAction = composer.K()
                if (secondaryChanged || secondaryAction === p0.m_2.a) {
                    secondaryAction = SecondaryButtonAction(scope, client, navigator, codeState, pendingState, 1)
                    composer.f0(secondaryAction)
                }
                l0.g1_2.h(secondaryAction as () -> Unit, null, false, null, null, null, ScreenLambdas.secondaryLabel, composer, 805306368, 510)
                composer.p(true)
            }
            else -> if ((changed and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                // Submitting is enabled once the code has six characters.
                val canSend = (codeState.value as String).length == 6
                val inputsChanged = composer.h(scope) or composer.h(client) or composer.h(navigator)
                var submitAction = composer.K()
                if (inputsChanged || submitAction === p0.m_2.a) {
                    submitAction = SubmitCodeAction(scope, client, navigator, codeState, pendingState, visibleState)
                    composer.f0(submitAction)
                }
                // canSend fills the argument that the other buttons set to the constant false.
                l0.g1_2.h(submitAction as () -> Unit, null, canSend, null, null, null, ScreenLambdas.submitLabel, composer, 805306368, 506)
            }
        }
    }
}
