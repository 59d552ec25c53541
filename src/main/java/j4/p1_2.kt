/*
 * Composable lambda taking a composer and a changed mask, with behaviour picked by kind. Kind 0
 * hands its delay, content and body to b_2.a. Kind 1 makes a fixed series of composer calls, sets
 * the wrapped delay and the content, then runs body before the closing p calls.
 */
package j4

import kotlin.jvm.internal.Lambda
import p0.a
import p0.B
import p0.D
import p0.f
import p0.i0
import p0.l
import p0.O
import p0.p
import p0.T
import p0.W

class p1_2 private constructor(
    private val kind: Int,
    private val body: (p0.q_2, Int) -> Unit,
    private val delayMillis: Long,
    private val content: v1_2,
) : Lambda<Unit>(2), (p0.q_2, Int) -> Unit {

    // The last argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(content: v1_2, delayMillis: Long, body: (p0.q_2, Int) -> Unit, changed: Int) :
        this(0, body, delayMillis, content)

    /**
     * This argument order selects kind 1; the four-argument constructor selects kind 0.
     */
    constructor(body: (p0.q_2, Int) -> Unit, delayMillis: Long, content: v1_2) :
        this(1, body, delayMillis, content)

    override fun invoke(composer: p0.q_2, changed: Int) {
        if (kind == 0) {
            android.support.v4.media.session.b_2.a(1, delayMillis, content, composer, body)
            return
        }
        // Bits 0–1 of changed equal 2 for a value such as 6 (6 and 3 = 2). In that case, if
        // composer.B() is true, only O() is called and body is skipped.
        if ((changed and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val factory = r1_2.f
            composer.W(578571862)
            composer.W(-548224868)
            // This check runs before T(). If composer.a is not an h4.b_2, p0.d_2.K() is called
            // first.
            if (composer.a !is h4.b_2) {
                p0.d_2.K()
            }
            composer.T()
            // The composer's O flag chooses between l(factory) and i0().
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.i0()
            }
            // delayMillis is wrapped by v2.g_2 before being passed.
            p0.d_2.Z(v2.g_2(delayMillis), composer, b1_2.C)
            p0.d_2.Z(content, composer, b1_2.D)
            body(composer, 0)
            composer.p(true)
            composer.p(false)
            composer.p(false)
        }
    }
}
