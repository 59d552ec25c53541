package app.feed

import p0.b
import p0.c
import p0.d
import p0.f
import p0.k
import p0.m

/**
 * Suspend blocks acting on the given scroll state. Variant 0 calls the state's helper for
 * index 0 and ignores failures, 1 moves the scroll position to [page] at offset 0,
 * 2 and 3 spring-animate the state's animatable back to zero.
 */
class PageAnimationCoroutine(
    private val variant: Int,
    private val state: w.r_2,
    private val page: Int = 0,
) : suspend (Any?) -> Unit {

    /**
     * Variants 2 and 3 run identical code, and any other variant value also takes the spring
     * branch.
     */
    override suspend fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                try {
                    w.r_2.i(state, 0)
                } catch (e: Exception) {
                    // Failures are ignored.
                }
            }
            1 -> {
                val position = state.d
                // The call below runs only when the page or the offset differs from the target, so
                // jumping to the position already shown skips it.
                if ((position.c as p0.y0_2).f() != page || (position.d as p0.y0_2).f() != 0) {
                    state.m.c()
                }
                position.n(page, 0)
                position.b = null
                state.j?.k()
            }
            2 -> p.c_2.i(state.v, 0.0f, p.c_2.q(0.0f, 400.0f, 0.5f, 1))
            else -> p.c_2.i(state.v, 0.0f, p.c_2.q(0.0f, 400.0f, 0.5f, 1))
        }
    }
}
