/*
 * Lays out up to two optional slots above an aligned content area as a two-argument composable
 * body. invoke casts its arguments to the composer and a change mask, and returns early when the
 * mask's low bits equal 2 and composer.B() returns true. Otherwise it emits an outer node using
 * the policy from v.u_2.a, draws each non-null slot, then emits a nested node wrapped in
 * HorizontalAlignElement that draws content. Every part is drawn through m0.q_2.a with its own
 * color field and a value from o5_2.a. Both node sequences share the factory and the four setters
 * read from a2.k_2, and they follow the same order of calls.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.HorizontalAlignElement
import kotlin.jvm.internal.Lambda
import p0.a
import p0.B
import p0.e
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z

/**
 * Holds the slots and colors captured for one call site; firstSlot and secondSlot are drawn only
 * when non-null, while content is passed to m0.q_2.a even when it is null.
 */
class AlignedContentLambda(
    @JvmField val firstSlot: ((Any?, Any?) -> Any?)?,
    @JvmField val secondSlot: ((Any?, Any?) -> Any?)?,
    // Accepted but not stored.
    color: Long,
    @JvmField val firstColor: Long,
    @JvmField val secondColor: Long,
    @JvmField val thirdColor: Long,
    @JvmField val content: x0.a_2?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as p0.q_2
        changed as Number
        // Only the low two bits of changed are tested: a mask of 6 gives 2 and allows the skip
        // path when B() is true, while 7 gives 3 and always runs the body.
        val flags = 3 and changed.toInt()
        if (flags == 2) {
            val skipping = composer.B()
            if (skipping) {
                composer.O()
                return Unit
            }
        }
        val columnModifier = androidx.compose.foundation.layout.a_2.i(b1.n_2.f, k_2.e)
        val columnPolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
        val compositeKey = composer.P
        val locals = composer.m()
        val modifierMaterializerOf =
            b1.a_2.c(columnModifier, composer)
        val factory = a2.k_2.b
        composer.Z()
        // composer.O picks l(factory) or i0() here, and the same flag also forces the key setter a
        // few steps below.
        if (composer.O) composer.l(factory) else composer.i0()
        val policySetter = a2.k_2.f
        p0.d_2.Z(columnPolicy, composer, policySetter)
        val localsSetter = a2.k_2.e
        p0.d_2.Z(locals, composer, localsSetter)
        val keySetter = a2.k_2.g
        // The key setter runs when composer.O is set or when composer.K() no longer equals the key
        // read before this node began, so an unchanged key is not written again.
        if (composer.O || composer.K() != compositeKey) {
            j9.e1_2.w(compositeKey, composer, compositeKey, keySetter)
        }
        val modifierSetter = a2.k_2.d
        p0.d_2.Z(modifierMaterializerOf, composer, modifierSetter)
        // This group is opened and closed with nothing between the two calls, which leaves an
        // empty group at this position.
        composer.V(-1924971291)
        composer.p(false)
        composer.V(-1924961479)
        // The first slot uses o0.d_2.c and the second o0.d_2.e; each is wrapped by b_2 with its
        // own tag (0 or 1) and a distinct x0.b_2.c key, so the two slots never share a group key.
        firstSlot?.let {
            val topAppBarTitleInset = o5_2.a(o0.d_2.c, composer)
            val beforeContinuation = b_2(it, 0)
            val slotContent = x0.b_2.c(434448772, beforeContinuation, composer)
            m0.q_2.a(
                firstColor,
                topAppBarTitleInset,
                slotContent,
                composer,
                384
            )
        }
        composer.p(false)
        composer.V(-1924936431)
        secondSlot?.let {
            val topAppBarTitleInset = o5_2.a(o0.d_2.e, composer)
            val beforeContinuation = b_2(it, 1)
            val slotContent = x0.b_2.c(-796843771, beforeContinuation, composer)
            m0.q_2.a(
                secondColor,
                topAppBarTitleInset,
                slotContent,
                composer,
                384
            )
        }
        composer.p(false)
        // The nested node gets HorizontalAlignElement built from b1.b_2.t and a policy from
        // v.p_2.e with b1.b_2.f and false, and it reuses the factory and setters fetched for the
        // outer node.
        val alignment = b1.b_2.t
        val horizontalAlignElement = HorizontalAlignElement(alignment)
        val boxPolicy = v.p_2.e(b1.b_2.f, false)
        val compositeKey2 = composer.P
        val locals2 = composer.m()
        val modifierMaterializerOf2 =
            b1.a_2.c(horizontalAlignElement, composer)
        composer.Z()
        if (composer.O) composer.l(factory) else composer.i0()
        p0.d_2.Z(boxPolicy, composer, policySetter)
        p0.d_2.Z(locals2, composer, localsSetter)
        if (composer.O || composer.K() != compositeKey2) {
            j9.e1_2.w(compositeKey2, composer, compositeKey2, keySetter)
        }
        p0.d_2.Z(modifierMaterializerOf2, composer, modifierSetter)
        val styleIndex = o0.d_2.a
        val topAppBarTitleInset2 =
            o5_2.a(10, composer)
        m0.q_2.a(
            thirdColor,
            topAppBarTitleInset2,
            content,
            composer,
            0
        )
        // These two p(true) calls follow the two Z() sequences above, the nested one first, so
        // their count has to stay equal to the number of node sequences opened.
        composer.p(true)
        composer.p(true)
        return Unit
    }
}
