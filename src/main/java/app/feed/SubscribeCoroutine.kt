/*
 * Runs a suspend body in one of two modes, fixed by the constructor used. Mode 0 subscribes to a
 * newsletter, writes a confirmation into result, and reports failures through the navigator. Mode
 * 1 runs an action, stores Success or ErrorResult in target, and tracks loading and staleness.
 * Each constructor fills only its own lateinit fields, so each mode reads only those fields.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.FeedStore
import app.news.Newsletter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SubscribeCoroutine : suspend (CoroutineScope) -> Unit {
    // 0: newsletter subscription, 1: load a value into the target state
    private val mode: Int
    private lateinit var newsletter: Newsletter
    private var startTime: Long = 0L
    private lateinit var navigator: AppNavigator
    private lateinit var status: MutableState<String>
    private lateinit var result: MutableState<Any?>
    private lateinit var busy: MutableState<Boolean>
    private lateinit var loading: MutableState<Boolean>
    private lateinit var action: suspend () -> Any?
    private lateinit var stale: MutableState<Boolean>
    private lateinit var target: MutableState<Any?>

    constructor(newsletter: Newsletter, startTime: Long, navigator: AppNavigator, status: MutableState<String>, result: MutableState<Any?>, busy: MutableState<Boolean>) {
        this.mode = 0
        this.newsletter = newsletter
        this.startTime = startTime
        this.navigator = navigator
        this.status = status
        this.result = result
        this.busy = busy
    }

    /**
     * This is the loader form. The fields set here are the only ones refresh reads.
     */
    constructor(loading: MutableState<Boolean>, action: suspend () -> Any?, stale: MutableState<Boolean>, target: MutableState<Any?>) {
        this.mode = 1
        this.loading = loading
        this.action = action
        this.stale = stale
        this.target = target
    }

    override suspend operator fun invoke(coroutineScope: CoroutineScope) { if (mode == 0) subscribe() else refresh() }
    /**
     * A true return selects the subscribed message and false selects the inbox-confirmation
     * message. Because busy is cleared in finally, it resets on both success and failure.
     */
    private suspend fun subscribe() { try { val subscribeNewsletter = FeedStore.subscribeNewsletter(status.value, newsletter.list, startTime); result.value = if (subscribeNewsletter) "You’re subscribed. See you at 6 a.m." else "Thanks! Check your inbox to confirm." } catch (e: Exception) { navigator.showMessage(ScreenComponents.errorMessage(e)) } finally { busy.value = false } }
    /**
     * An existing Success stays visible instead of switching to Loading. The data counts as stale
     * when offlineSinceNanos is at or after the start. For example, a start of 100 with offline
     * since 150 is stale. Cancellation is rethrown so it propagates, while any other throwable
     * becomes ErrorResult and marks the data stale.
     */
    private suspend fun refresh() { if (target.value !is Success) target.value = Loading; loading.value = true; val startNanos = System.nanoTime(); try { val outcome = try { val value = action(); val value2 = Success(value); stale.value = FeedStore.offlineSinceNanos >= startNanos; value2 } catch (e: Throwable) { if (e is CancellationException) throw e; stale.value = true; ErrorResult(e) }; target.value = outcome } finally { loading.value = false } }
}
