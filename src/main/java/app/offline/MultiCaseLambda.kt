/*
 * Holds the arguments of a renderItems call so it can be invoked again later with the same text,
 * list and flags. Only caseIndex 0 does anything in invoke.
 */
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

class MultiCaseLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<p0.q_2, Int, Unit> {

    constructor(flags: Int, unused: Int, caseIndex: Int, firstArg: Any?, secondArg: Any?) :
        this(firstArg, secondArg, flags, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p0.q_2, changed: Int) {
        when (caseIndex) {
            // flags or 1 sets the lowest bit before the value goes through p0.d_2.d0, so flags 0
            // becomes 1.
            0 -> renderItems(firstArg as j2.f_2, secondArg as List<*>, composer, p0.d_2.d0(flags or 1))
        }
    }
}
