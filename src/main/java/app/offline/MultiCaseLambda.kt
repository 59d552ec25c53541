package app.offline

import p0.a
import p0.B
import p0.c
import p0.d
import p0.e
import p0.g
import p0.i0
import p0.O
import x0.a

/**
 * One class serves several restart cases. caseIndex decides which target runs and how firstArg and
 * secondArg are cast, so each constructor must pair its arguments with the case that expects them.
 */
class MultiCaseLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<p0.q_2, Int, Unit> {

    constructor(flags: Int, unused: Int, caseIndex: Int, firstArg: Any?, secondArg: Any?) :
        this(firstArg, secondArg, flags, caseIndex)

    constructor(flags: Int, secondArg: Any?, itemProvider: x.v_2) :
        this(itemProvider, secondArg, flags, 11)

    constructor(holder: h4.a_2, value: h4.m_2, flags: Int, unused: Int) :
        this(holder, value, flags, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p0.q_2, changed: Int) {
        when (caseIndex) {
            0 -> renderItems(firstArg as j2.f_2, secondArg as List<*>, composer, p0.d_2.d0(flags or 1))
            1 -> d1_2.c(firstArg as g0.i0, secondArg as x0.a_2, composer, p0.d_2.d0(flags or 1))
            2 -> ab.d_2.f(firstArg as h4.a_2, secondArg as h4.m_2, flags, composer, 49)
            3 -> android.support.v4.media.session.b_2.g(firstArg as y0.c_2, secondArg as x0.a_2, composer, p0.d_2.d0(flags or 1))
            4 -> l0.k5_2.a(firstArg as j2.i0, secondArg as x0.a_2, composer, p0.d_2.d0(flags or 1))
            5 -> (firstArg as p.l1_2).a(p0.d_2.d0(flags or 1), secondArg, composer)
            6 -> {
                val values = firstArg as Array<p0.h1_2>
                // The callee gets a copy of the array, never the captured array itself.
                p0.d_2.b(values.copyOf(), secondArg as Function2<p0.q_2, Int, Unit>, composer, p0.d_2.d0(flags or 1))
            }
            7 -> p0.d_2.a(firstArg as p0.h1_2, secondArg as Function2<p0.q_2, Int, Unit>, composer, p0.d_2.d0(flags or 1))
            8 -> android.support.v4.media.session.b_2.d(firstArg as h4.m_2, flags, secondArg as x0.a_2, composer, 3073)
            9 -> u5.a_2.a(firstArg as b1.q_2, secondArg as Function1<Any?, Unit>, composer, p0.d_2.d0(flags or 1))
            10 -> (firstArg as w.g_2).e(flags, secondArg, composer, p0.d_2.d0(1))
            // Only case 11 reads changed. When its low two bits equal 2 and composer.B() is true,
            // the body is skipped through composer.O().
            11 -> if ((changed and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                (firstArg as x.v_2).e(flags, secondArg, composer, 0)
            }
            // Unlike the other cases, this one passes flags through d0 first and ors 1 into the
            // result.
            12 -> (firstArg as x0.a_2).a(p0.d_2.d0(flags) or 1, secondArg, composer)
            13 -> (firstArg as y.p_2).e(flags, secondArg, composer, p0.d_2.d0(1))
            else -> z2.e_2.b(firstArg as b1.q_2, secondArg as x0.a_2, composer, p0.d_2.d0(flags or 1))
        }
    }
}
