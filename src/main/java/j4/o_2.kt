/*
 * Runs one of two suspend actions on its argument, and the constructor's argument order fixes
 * which. Kind 0 runs a lifecycle block under an added context. Kind 1 looks up the session's key
 * in the receiver and either registers a new entry or calls e(f_2.a) on the existing one.
 */
package j4

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class o_2 private constructor(
    private val kind: Int,
    private val context: Context,
    private val session: c_2,
    private val host: h0,
) : suspend (Any?) -> Unit {

    /**
     * This argument order selects kind 1, the session-keyed branch.
     */
    constructor(context: Context, session: c_2, host: h0) : this(1, context, session, host)

    /**
     * This argument order selects kind 0, the withContext branch.
     */
    constructor(host: h0, context: Context, session: c_2) : this(0, context, session, host)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        // Any kind other than 0 takes the else branch. The receiver must match the kind, or its
        // cast throws ClassCastException.
        when (kind) {
            0 -> {
                val producer = receiver as ka.s_2
                // The reference starts out null. It goes into the added context element along with
                // the producer.
                val reference = AtomicReference<Any?>(null)
                withContext(
                    n_2(reference, producer),
                    androidx.lifecycle.l0_2(host, context, session, null, 8) as suspend CoroutineScope.() -> Any?
                )
            }

            else -> {
                val manager = receiver as r4.l_2
                val id = session.a
                if (!manager.a(context, o7.a_2.m(id))) {
                    // No session is running for this key yet: start a new one.
                    manager.b(context, l_2(host, session, null, 248))
                } else {
                    // This runs only when the check above found an entry under the same key. The
                    // stored entry is cast to l_2 and updated in place, not replaced.
                    val running = manager.a.get(o7.a_2.m(id)) as l_2
                    running.e(f_2.a)
                }
            }
        }
    }
}
