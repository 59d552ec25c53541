/*
 * On its first run, wraps the refresh-related constructor arguments in a RefreshDragHandler and a
 * StateCallback and hands them, with the u1.b0_2 value, to s.y1_2.d. f copies every argument into
 * a fresh instance and keeps the value in kind; invoke runs that copy once.
 */
package app.feed

import core.Repository
import core.StateCallback
import p0.u0_2

class RefreshCoroutine(
    val viewModel: MainActions,
    val scope: ia.a0_2,
    val state: u0_2<Any?>,
    val loadScope: Boolean,
    val isRefreshing: RefreshState,
    val repo: Repository,
    val forced: Int,
    val source: p.b_2,
    val retryCount: p.b_2,
    val onSuccess: y9.a_2,
    val onDismiss: u0_2<Any?>,
    completion: q9.c_2?
) : s9.i_2(2, completion), y9.e_2 {
    var stage: Int = 0
    /**
     * Holds the value given to f. Stage 0 reads it into a local first and then clears it, so the
     * field no longer holds it while s.y1_2.d is pending.
     */
    var kind: Any? = null

    override fun f(value: Any?, completion: q9.c_2): q9.c_2 {
        return RefreshCoroutine(
            viewModel, scope, state, loadScope, isRefreshing, repo, forced, source,
            retryCount, onSuccess, onDismiss, completion
        ).apply {
            kind = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (f(p1 as u1.b0_2, p2 as q9.c_2) as RefreshCoroutine).j(m9.o_2.a)
    }

    override fun j(o: Any?): Any? {
        val pointerScope = kind as u1.b0_2?
        when (stage) {
            1 -> {
                s1.c_2.Q(o)
            }

            0 -> {
                s1.c_2.Q(o)
                val handler = RefreshDragHandler(viewModel, scope, state, loadScope, isRefreshing, repo, forced, source, retryCount)
                val onEnd = StateCallback(onSuccess, 17, onDismiss)
                kind = null
                // Set before the call so that a resumption enters stage 1, which only calls
                // s1.c_2.Q and finishes with m9.o_2.a.
                stage = 1
                val result = s.y1_2.d(pointerScope, handler, null, onEnd, this, 6)
                if (result === r9.a_2.COROUTINE_SUSPENDED) {
                    return r9.a_2.COROUTINE_SUSPENDED
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return m9.o_2.a
    }
}
