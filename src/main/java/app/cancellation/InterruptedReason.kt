// The cancellation cause runMutation (app/feed/FeedPageCoroutine.kt) gives a mutation that a newer one replaced.
package app.cancellation

import java.util.concurrent.CancellationException

class InterruptedReason(message: String) : CancellationException(message)
