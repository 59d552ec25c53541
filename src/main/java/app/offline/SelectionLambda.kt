/*
 * Bundles three separate callbacks behind one Function1, with caseIndex set only by the three
 * public constructors because the primary constructor is private. Case 0 handles a tap position on
 * a text field state, case 1 forwards an entry to a controller after raising two flags, and case 2
 * writes layer values from enabled and visibility states. The four refs are untyped and are cast
 * back inside invoke. The casts in each branch must therefore match the order in which the
 * matching constructor stored its arguments.
 */
package app.offline

import g5.o
import p0.a
import p0.b
import p0.c
import p0.d
import p0.e
import p0.f
import p0.g
import p0.getValue
import p0.h
import p0.i0
import p0.k
import p0.l
import p0.setValue
import p0.t
import b2.b
import g1.b
import h1.a
import i1.a
import i1.c
import i1.g
import i1.h
import i1.l

class SelectionLambda private constructor(
    val caseIndex: Int,
    val enabled: Boolean,
    val firstRef: Any?,
    val secondRef: Any?,
    val thirdRef: Any?,
    val fourthRef: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores state, focusRequester, manager and offsetMapping as refs one to four for case 0.
     */
    constructor(
        state: h1_2,
        focusRequester: g1.o_2,
        enabled: Boolean,
        manager: g0.i0,
        offsetMapping: p2.r_2
    ) : this(0, enabled, state, focusRequester, manager, offsetMapping)

    /**
     * Stores the two flag holders, the controller and the queue as refs one to four for case 1.
     */
    constructor(
        firstFlag: kotlin.jvm.internal.u_2,
        secondFlag: kotlin.jvm.internal.u_2,
        controller: g5.e0_2,
        enabled: Boolean,
        queue: n9.k_2
    ) : this(1, enabled, firstFlag, secondFlag, controller, queue)

    constructor(
        enabled: Boolean,
        visibleState: p.i0,
        originState: p0.u0_2<Any?>,
        scale: p.k1_2,
        alpha: p.k1_2
    ) : this(2, enabled, visibleState, originState, scale, alpha)

    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val position = (arg as h1.c_2).a
                val state = firstRef as h1_2
                val focusRequester = secondRef as g1.o_2
                // The focus step runs before the enabled check, so a tap on a disabled field still
                // calls focusRequester.b() or the controller's b().
                if (!state.b()) {
                    focusRequester.b()
                } else {
                    val controller = state.c
                    if (controller != null) {
                        (controller as b2.c2).b()
                    }
                }
                if (state.b() && enabled) {
                    // Outside Selection mode, the tap offset is mapped through layoutResult.b and
                    // offsetMapping.c. A copy of the current value is then sent with the same
                    // index at both ends of the g6.f_2.e range. In Selection mode the position
                    // goes to the manager instead.
                    if (state.a() != w0_2.Selection) {
                        val layoutResult = state.d()
                        // A null layout result drops the tap without any change.
                        if (layoutResult != null) {
                            val offsetMapping = fourthRef as p2.r_2
                            val processor = state.d
                            val onValueChange = state.t
                            val pos = offsetMapping.c(layoutResult.b(position, true))
                            onValueChange.invoke(
                                p2.y_2.a(processor.f as p2.y_2, null, g6.f_2.e(pos, pos), 5)
                            )
                            // Cursor mode is set only when the text is non-empty, so an empty
                            // field keeps its current mode.
                            if (state.a.a.f.length > 0) {
                                state.k.setValue(w0_2.Cursor)
                            }
                        }
                    } else {
                        (thirdRef as g0.i0).e(h1.c_2(position))
                    }
                }
                Unit
            }
            1 -> {
                // Both flag holders are set before controller.o runs, so they stay true even if o
                // throws.
                val entry = arg as g5.l_2
                (firstRef as kotlin.jvm.internal.u_2).f = true
                (secondRef as kotlin.jvm.internal.u_2).f = true
                (thirdRef as g5.e0_2).o(
                    entry,
                    enabled,
                    fourthRef as n9.k_2
                )
                Unit
            }
            else -> {
                val layerScope = arg as i1.p0_2
                val scale = thirdRef as p0.d2_2<Any?>
                val visible = (firstRef as p.i0).c
                // The value shared by g and h comes from the scale state when disabled. When
                // enabled it is 1.0 if visible and 0.8 if not, so an enabled, hidden layer gets
                // 0.8 for both.
                layerScope.g(
                    if (!enabled) {
                        (scale.getValue() as Number).toFloat()
                    } else if ((visible.getValue() as Boolean)) {
                        1.0f
                    } else {
                        0.8f
                    }
                )
                layerScope.h(
                    if (!enabled) {
                        (scale.getValue() as Number).toFloat()
                    } else if ((visible.getValue() as Boolean)) {
                        1.0f
                    } else {
                        0.8f
                    }
                )
                // Follows the same rule using the alpha state, except that an enabled, hidden
                // layer gets 0.0.
                layerScope.c(
                    if (!enabled) {
                        ((fourthRef as p0.d2_2<Any?>).getValue() as Number).toFloat()
                    } else if (!(visible.getValue() as Boolean)) {
                        0.0f
                    } else {
                        1.0f
                    }
                )
                layerScope.l(((secondRef as p0.u0_2<Any?>).getValue() as i1.v0_2).a)
                Unit
            }
        }
}
