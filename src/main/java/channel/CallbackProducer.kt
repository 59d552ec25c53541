package channel

import flows.ProducerFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

/**
 * Used by callbackFlow: we can't control whether (and where!) awaitClose is invoked, but we can still make sure
 * that a cleanup code (that usually does `cancel()`) is invoked when coroutine is cancelled, by checking
 * `isClosedForSend` when the producing coroutine terminates.
 */
internal class CallbackProducer<T>(
    @JvmField val collector: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : SimpleProducer<T>(collector, context, capacity, onBufferOverflow) {
    /**
     * Re-creating with new buffer settings keeps the CallbackProducer type, so the close check
     * survives fusion.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ProducerFlow<T> = CallbackProducer(collector, context, capacity, onBufferOverflow)

    override suspend fun collectTo(collector: ProducerScope<T>) {
        super.collectTo(collector)
        // Once the block returns, the channel must already be closed for send. Otherwise this
        // throws IllegalStateException, because a registered callback could outlive cancellation.
        check(collector.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
            "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
            "See callbackFlow API documentation for the details."
        }
    }
}
