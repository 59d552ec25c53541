/*
 * Packs several unrelated suspend bodies into one function object that takes a receiver and a
 * continuation. The kind fixed at construction picks which body run executes, and the seven
 * untyped slots carry that body's inputs. A body casts the slots it reads to the types its caller
 * supplied, so a mismatched slot fails with ClassCastException only once the body runs. Bodies
 * share no state with one another. Those that watch settings or Compose snapshot changes release
 * their observers in finally blocks, which also run on cancellation.
 */
package app.actions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.i0
import app.feed.ApiClient
import app.feed.FeedRepository
import app.feed.FeedTask
import app.feed.JsonUtils
import app.feed.PostCache
import app.feed.PostDetail
import app.host.ScreenLifecycle
import app.reader.JsCountCallback
import app.reader.LoadPageTask
import app.reader.PageResult
import app.reader.ReaderSession
import app.scroll.ScrollProgressSnapshot
import app.scroll.ScrollSnapshot
import app.ui.PositionCollector
import app.ui.ProgressCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Several suspend blocks sharing one class; [kind] selects the body that runs.
 * The receiver is either a [CoroutineScope] or a [FlowCollector].
 */
class SuspendBlock : (Any?, Continuation<Any?>) -> Any? {
    /**
     * Kinds 0 to 5 and 7 are the bodies kept here.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind; for example, kind 5 hands subject and target to
     * LoadPageTask and reads first to fifth as the enabled flag, hasMore, loading, page index and
     * item list.
     */
    var subject: Any? = null
    var target: Any? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * Yields kind 1, the feed build, which reads no slots.
     */
    constructor() {
        this.kind = 1
    }

    /**
     * Leaves subject and target null, which suits kinds 0 and 2, since they read only first to
     * fifth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fills all seven slots, as kinds 3, 4 and 5 need because they also read subject and target.
     */
    constructor(
        subject: Any?,
        target: Any?,
        first: State<*>?,
        second: MutableState<*>?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.subject = subject
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Only fifth is set, holding the block that kind 7 re-evaluates; the other slots stay null.
     */
    constructor(block: () -> Any?) {
        this.kind = 7
        this.fifth = block
    }

    /**
     * The receiver is captured by the lambda rather than passed as a suspend receiver. The call
     * returns COROUTINE_SUSPENDED if run suspends and otherwise returns the body's value directly;
     * in the suspended case, completion is resumed later.
     */
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run(receiver) }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(receiver: Any?): Any? {
        // An unsupported kind is not rejected at construction, only when the block is invoked.
        return when (kind) {
            0 -> {
                // Emits the animator duration scale each time the observed setting changes
                val collector = receiver as FlowCollector<Any?>
                val resolver = first as ContentResolver
                val observer = third as SettingsObserver
                // With notifyForDescendants set to false, only changes to exactly this Uri are
                // reported.
                resolver.registerContentObserver(second as Uri, false, observer)
                try {
                    // Every channel item, whatever its value, triggers one fresh read of the
                    // setting, with 1.0 as the fallback. The loop ends only when the channel is
                    // closed.
                    for (ignored in fourth as Channel<*>) {
                        collector.emit(
                            Settings.Global.getFloat(
                                (fifth as Context).contentResolver,
                                "animator_duration_scale",
                                1.0f
                            )
                        )
                    }
                } finally {
                    // Also runs on cancellation, so the observer does not outlive the collector.
                    resolver.unregisterContentObserver(observer)
                }
                Unit
            }
            1 -> {
                // Builds the home feed from the latest, lead and section requests run in parallel
                val scope = receiver as CoroutineScope
                FeedRepository.prepare()
                val latestJob = scope.async(block = FeedTask(2, null, 1) as suspend CoroutineScope.() -> JSONArray)
                val leadJob = scope.async(block = FeedTask(2, null, 2) as suspend CoroutineScope.() -> JSONArray)
                // Only specs whose first component is a key in sectionSources get a request, and
                // all of these run concurrently with the latest and lead jobs in the receiver
                // scope.
                val sectionJobs = FeedRepository.sectionSpecs
                    .filter { FeedRepository.sectionSources.containsKey(it.first) }
                    .map { (sectionKey, title, query) ->
                        scope.async(block = i0(sectionKey, title, query, null, 5) as suspend CoroutineScope.() -> Any?)
                    }
                val latest = JsonUtils.objects(FeedRepository.items(latestJob.await()))
                // An empty lead result falls back to the first latest item. For example, with
                // latest ids 1 to 10 and no lead, the lead is 1, rest is 2 to 10, more is 2 to 4,
                // top is 5 to 8 and latest is 1 to 8.
                val lead = JsonUtils.objects(FeedRepository.items(leadJob.await())).firstOrNull()
                    ?: latest.firstOrNull()
                // Items are compared by optInt("id"), so an item without an id counts as 0.
                val rest = latest.filter { lead == null || it.optInt("id") != lead.optInt("id") }
                val result = JSONObject().put("lead", lead ?: JSONObject.NULL)
                    .put("more", JSONArray(rest.take(3)))
                    .put("top", JSONArray(rest.drop(3).take(4)))
                    .put("latest", JSONArray(latest.take(8)))
                    .put("briefing", JSONArray())
                    .put("most", JSONArray())
                // An exception from any section job is rethrown here; null section results are
                // dropped.
                val sections = sectionJobs.awaitAll().filterNotNull()
                result.put("sections", JSONArray(sections)).put("trending", JSONArray())
            }
            2 -> {
                // Polls the post every 30 seconds while started and reports how many changes the page sees
                val post = first as PostDetail
                var lastModified = post.modified
                while (true) {
                    // The delay comes first, so the first check happens 30 seconds after start,
                    // and the loop ends only by cancellation or an exception thrown outside the
                    // try.
                    delay(30000L)
                    // Below STARTED the round is skipped, but polling continues.
                    if ((second as ScreenLifecycle).lifecycleState() < Lifecycle.State.STARTED) continue
                    // Any exception in the fetches, including a failed JSONObject cast, skips this
                    // round, and continue inside the try moves straight to the next iteration.
                    val fresh = try {
                        val stamp = ApiClient.fetchJson("roax/v1/app/stamp/" + post.ref.id, bypassCache = true) as JSONObject
                        val modified = JsonUtils.string(stamp, "modified")
                        if (modified.isBlank() || modified == lastModified) continue
                        val body = ApiClient.fetchJson("roax/v1/app/post/" + post.ref.id, bypassCache = true) as JSONObject
                        // Updated only after the body fetch succeeds, so a failed body fetch is
                        // retried next round against the same stamp.
                        lastModified = modified
                        body
                    } catch (e: Exception) {
                        continue
                    }
                    // The fresh body is cached even when no WebView is there to compare it.
                    PostCache.save((third as ReaderSession).storage, post.ref.id, fresh)
                    val updated = JsonUtils.post(fresh)
                    val webView = (fourth as State<WebView?>).value ?: continue
                    // Turns the asynchronous evaluateJavascript callback into a suspension; the
                    // script yields 0 when window.RoaxDiff is absent.
                    val count = suspendCancellableCoroutine<Any?> { continuation ->
                        webView.evaluateJavascript(
                            "(window.RoaxDiff?RoaxDiff.count(" + JSONObject.quote(updated.html) + "):0)",
                            JsCountCallback(continuation)
                        )
                    }
                    // The cast sits outside the try, so a non-number result is not swallowed the
                    // way fetch errors are.
                    val changes = (count as Number).toInt()
                    // Only a positive count is published, as a pair of the parsed post and the
                    // count.
                    if (changes > 0) {
                        (fifth as MutableState<Any?>).value = Pair(updated, changes)
                    }
                }
            }
            3 -> {
                val items = subject as State<List<*>>
                // Checked once at launch; a list that is empty then never starts collection.
                // Otherwise, collect never returns, because snapshotFlow keeps watching the states
                // read by its block.
                if (items.value.isNotEmpty()) {
                    snapshotFlow(ScrollSnapshot(target, first, second, 8))
                        .collect(PositionCollector(items, third, fourth, fifth, 1))
                }
                Unit
            }
            4 -> {
                // A post already finished at launch gets no progress collection; otherwise,
                // collection runs until cancellation.
                if (!(subject as PostDetail).finished) {
                    snapshotFlow(ScrollProgressSnapshot(target, first, second, third, 11))
                        .collect(ProgressCollector(fourth, 3, fifth))
                }
                Unit
            }
            5 -> {
                // Loads the next page unless disabled, exhausted or already loading
                val hasMore = second as MutableState<Boolean>
                val loading = third as MutableState<Boolean>
                val pageIndex = fourth as MutableIntState
                if (!(first as State<Boolean>).value || !hasMore.value || loading.value) {
                    return Unit
                }
                // Set before the suspending call, so a second call during the load sees loading
                // and returns early.
                loading.value = true
                try {
                    // Requests the page after the current index. For example, index 2 fetches page
                    // 3, and the index becomes 3 only after success.
                    val page = withContext(
                        Dispatchers.IO,
                        LoadPageTask(subject as String, pageIndex.intValue + 1, target, null)
                            as suspend CoroutineScope.() -> PageResult
                    )
                    val items = fifth as MutableState<List<Any?>>
                    // Builds a new list rather than mutating, so the state records a changed
                    // value.
                    items.value = items.value + page.items
                    pageIndex.intValue = pageIndex.intValue + 1
                    hasMore.value = page.hasMore
                } catch (e: CancellationException) {
                    loading.value = false
                    throw e
                } catch (e: Exception) {
                    // Any other exception marks the list as exhausted, so the guard blocks later loads.
                    hasMore.value = false
                }
                // Reached after success or after a non-cancellation failure.
                loading.value = false
                Unit
            }
            7 -> {
                // Emits the block's value again whenever a state it read is changed
                val collector = receiver as FlowCollector<Any?>
                val block = fifth as () -> Any?
                val readSet = MutableScatterSet<Any>()
                val readObserver: (Any) -> Unit = { readSet.add(it) }
                // Unlimited capacity means trySend from the apply observer never fails for lack of
                // room.
                val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
                // Registered before the first evaluation, so changes applied during or right after
                // it are still queued.
                val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
                    appliedChanges.trySend(changed)
                }
                try {
                    // The block runs in a read-only snapshot whose read observer fills readSet;
                    // dispose frees the snapshot even if the block throws.
                    var lastValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    collector.emit(lastValue)
                    while (true) {
                        var found = false
                        // Suspends for one applied change set, then drains any further queued sets
                        // without suspending, so a burst of changes causes at most one
                        // re-evaluation.
                        var changedObjects = appliedChanges.receive()
                        while (true) {
                            found = found || readSet.any { it in changedObjects }
                            changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                        }
                        if (found) {
                            // Cleared before re-evaluating, so only states read this time can
                            // trigger the next run.
                            readSet.clear()
                            val newValue = Snapshot.takeSnapshot(readObserver).run {
                                try {
                                    enter(block)
                                } finally {
                                    dispose()
                                }
                            }
                            // Equal results are not re-emitted; for example, a block returning a
                            // list's size stays quiet when the list changes but its size does not.
                            if (newValue != lastValue) {
                                lastValue = newValue
                                collector.emit(newValue)
                            }
                        }
                    }
                } finally {
                    // Removes the apply observer once collection ends or is cancelled.
                    unregisterApplyObserver.dispose()
                }
            }
            // Kinds 6, 8 and 9 (MutatorMutex.mutate, Coil's image decode and execute) were library copies over private
            // internals; they are left out.
            else -> throw IllegalArgumentException("SuspendBlock kind $kind")
        }
    }
}
