/*
 * Runs one of two suspend lambdas over a shared item list, picked by mode. Mode 0 collects
 * image.thumb URLs from the entries, starts one download per URL in the given scope and awaits
 * them all. Mode 1 passes the items and a PrefetchTarget to ListWriter. invoke builds a fresh
 * instance through create, which copies items and mode and stores the first argument, then starts
 * it with invokeSuspend. In both modes label is 0 before the one suspension point and 1 after it,
 * and any other value throws.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend/create take the raw JVM shapes of the real ones (see continuations)

package app.background

import app.news.FileReadCoroutine
import app.news.ui.CoroutineLauncher
import app.news.ui.CoroutineScope
import collections.CollectionUtils2
import continuations.SuspendLambda
import core.UnitValue
import coroutines.Continuation
import download.DownloadDefaults
import download.Downloader
import functions.Function2
import intrinsics.CoroutineSingletons
import org.json.JSONObject
import prefetch.PrefetchTarget
import regex.StringUtils
import results.ResultUtils
import writer.ListWriter

// mode 0 prefetches the thumbnails of the items, mode 1 writes the items to a target
class ThumbnailPrefetch(
    @JvmField val items: List<*>,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var argument: Any? = null

    /**
     * Both branches hard-code the mode, so any mode other than 0 makes a mode 1 copy. The argument
     * is kept in a field because invokeSuspend reads it only at label 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        when (mode) {
            0 -> {
                val lambda = ThumbnailPrefetch(items, completion, 0)
                lambda.argument = value
                return lambda
            }
            else -> {
                val lambda = ThumbnailPrefetch(items, completion, 1)
                lambda.argument = value
                return lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            // These casts check the argument type for each mode. A non-null argument of the wrong
            // type throws ClassCastException before any work starts.
            0 -> return (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as ThumbnailPrefetch).invokeSuspend(UnitValue.INSTANCE)
            else -> return (create(p1 as PrefetchTarget?, p2 as Continuation<Any?>?) as ThumbnailPrefetch).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val mode = this.mode
        val items = this.items
        // This starts as the suspension marker for comparisons. Mode 1 later reuses the variable
        // to hold the Unit it returns.
        var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val scope = this.argument as CoroutineScope?
                val label = this.label
                if (label == 0) {
                    ResultUtils.throwOnFailure(outcome)
                    val capacity = DownloadDefaults.capacity
                    // This one Downloader instance is shared by every FileReadCoroutine started
                    // below.
                    val downloader = Downloader(4)
                    // thumbnail URLs of all items that have one
                    val urls = ArrayList<String>()
                    val iterator = items.iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        var url: String? = null
                        if (!hasNext) {
                            break
                        }
                        // Each item must be a Map.Entry whose value is a JSONObject, or the cast
                        // throws. Entries with no image object are skipped.
                        val image = ((iterator.next() as Map.Entry<*, *>).value as JSONObject)
                            .optJSONObject("image")
                        if (image != null) {
                            val thumb = image.optString("thumb")
                            // Empty or whitespace-only thumbs are dropped. For example, three
                            // items where one thumb is blank give two URLs.
                            if (thumb != null && !StringUtils.isBlank(thumb)) {
                                url = thumb
                            }
                        }
                        if (url != null) {
                            urls.add(url)
                        }
                    }
                    // one download per URL, then wait for all of them
                    val deferreds = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(urls, 10))
                    val size = urls.size
                    var i = 0
                    while (i < size) {
                        val url = urls[i]
                        i++
                        deferreds.add(CoroutineLauncher.async(scope, null, FileReadCoroutine(downloader, url, null, 1), 3))
                    }
                    // The scope is needed only at label 0, so the reference is cleared before
                    // suspending.
                    this.argument = null
                    // This must be set before awaitAll because a resumption re-enters
                    // invokeSuspend and must land in the label 1 branch.
                    this.label = 1
                    outcome = CoroutineLauncher.awaitAll(deferreds, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                    return outcome
                }
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resumption the awaited result is checked for failure and then returned as it
                // is, so mode 0 yields the awaitAll value rather than Unit.
                ResultUtils.throwOnFailure(outcome)
                return outcome
            }
            else -> {
                val label = this.label
                // Mode 1 has the same two steps: label 0 starts the write, and label 1 is the
                // resumption after ListWriter suspended.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val target = this.argument as PrefetchTarget?
                    this.label = 1
                    // If write finishes without suspending, control falls through and Unit is
                    // returned at once.
                    if (ListWriter.write(items, target, this) === suspended) {
                        return suspended
                    }
                }
                // Mode 1 ends here with Unit whether the write finished at once or resumed later,
                // and the write's result is discarded.
                suspended = UnitValue.INSTANCE
                return suspended
            }
        }
    }
}
