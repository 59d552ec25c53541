/*
 * Runs one action on a g0.i0 holder, chosen by caseIndex. Cases 0 to 3 call one method and return
 * true. Cases 4, 5 and 6 repeat the calls of cases 2, 3 and 0, then call k() and return Unit. Any
 * other index calls m().
 */
package app.offline

class StateActionLambda(
    val stateHolder: g0.i0,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                stateHolder.l()
                true
            }
            1 -> {
                stateHolder.f(true)
                true
            }
            2 -> {
                stateHolder.b(true)
                true
            }
            3 -> {
                stateHolder.d()
                true
            }
            4 -> {
                stateHolder.b(true)
                stateHolder.k()
                Unit
            }
            5 -> {
                stateHolder.d()
                stateHolder.k()
                Unit
            }
            6 -> {
                stateHolder.l()
                stateHolder.k()
                Unit
            }
            else -> {
                stateHolder.m()
                Unit
            }
        }
}
