// The claim slot and lock that FeedPageCoroutine.runMutation works on (the same scheme as compose's MutatorMutex, whose parts are private), written from that caller.
package app.mutation

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias MutationState = androidx.compose.foundation.MutatePriority

/** One running mutation: its priority and the job a newer mutation cancels. */
class MutationTicket(val priority: MutationState, val job: Job)

class MutationQueue {
    /** The ticket of the mutation that holds the queue, or null. */
    val current = AtomicReference<MutationTicket?>(null)
    val mutex = Mutex()
}
