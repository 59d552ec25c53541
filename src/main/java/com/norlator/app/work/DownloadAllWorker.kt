package com.norlator.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.news.ApiException
import app.news.AppData
import app.news.AssetPrefetcher
import app.news.FeedStore
import app.news.StoryCache
import app.background.DownloadAllJob
import app.background.ThumbnailPrefetch
import concurrency.JobHandle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import java.io.File
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicBoolean

/** "Download all": collects story ids from the homepage and the recent-posts feed,
 *  then downloads up to 5,000 full stories, skipping those already saved fresh.
 *  Posts progress while it runs and a summary when it completes. */
class DownloadAllWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val a = applicationContext
        // Progress starts at 0 of 0 in the "list" stage because the total isn't known until ids
        // are collected.
        setProgress(workDataOf("done" to 0, "total" to 0, "stage" to "list"))

        val home = try {
            FeedStore.fetchRoute("roax/v1/app/home", emptyMap(), true) as JSONObject
        } catch (e: ApiException) {
            // Server errors and retryable API errors reschedule the work. Any other API error
            // fails it for good.
            return if (e.statusCode >= 500 || e.retryable) Result.retry() else Result.failure()
        } catch (e: Exception) {
            return Result.retry()   // try again later
        }
        // Refresh app/config along with the rest. Best-effort.
        try { FeedStore.fetchRoute("roax/v1/app/config", emptyMap(), true) } catch (e: Exception) {}

        // Prefetch the resources of the homepage promo block. Best-effort.
        try {
            AssetPrefetcher.prefetchPageResources(home.optJSONObject("promo"))
        } catch (e: Exception) {}

        // Insertion order is kept and putIfAbsent keeps the first stub seen, so the lead, then
        // homepage lists, then feed pages fill the 5,000 cap in that order.
        val ids = LinkedHashMap<Int, JSONObject>()      // id → story stub
        home.optJSONObject("lead")?.let { if (it.optInt("id") > 0) ids[it.optInt("id")] = it }
        for (k in listOf("more", "top", "latest", "briefing", "most"))
            for (s in AppData.optObjectList(home, k)) if (s.optInt("id") > 0) ids.putIfAbsent(s.optInt("id"), s)
        for (sec in AppData.optObjectList(home, "sections"))
            for (s in AppData.optObjectList(sec, "stories")) if (s.optInt("id") > 0) ids.putIfAbsent(s.optInt("id"), s)

        // Deepen with the recent-posts feed, 50 per page, until 5,000 articles,
        // the last page, or the worker is stopped.
        var page = 1
        while (ids.size < 5000 && !isStopped) {
            val r = try {
                FeedStore.fetchWithOfflineFallback("roax/v1/app/posts",
                    mapOf("page" to page, "per_page" to 50), true) as JSONObject
            } catch (e: ApiException) {
                // A retryable API error reschedules the whole run. Any other failure stops
                // deepening and continues with the ids collected so far.
                if (e.retryable) return Result.retry() else break
            } catch (e: Exception) { break }
            val rows = AppData.optObjectList(r, "stories")
            for (s in rows) if (s.optInt("id") > 0) ids.putIfAbsent(s.optInt("id"), s)
            // A missing "pages" counts as 1, so such a feed is read for one page only.
            if (rows.isEmpty() || page >= r.optInt("pages", 1)) break
            page++
        }
        // Prefetch pass over the capped list.
        coroutineScope { ThumbnailPrefetch(ids.entries.take(5000)) }

        // A story whose saved JSON is at least as new as its "modified" stamp is already
        // saved fresh; one whose stamp doesn't parse is left as saved too.
        val queue = ids.entries.take(5000).filter { (id, stub) ->
            val mod = stub.optString("modified")
            val file = File(StoryCache.storiesDir(a), "$id.json")
            if (file.exists()) {
                // An unparseable stamp drops the story from the queue, and it is then counted as
                // done.
                val updated = try { OffsetDateTime.parse(mod).toInstant().toEpochMilli() } catch (e: Exception) { return@filter false }
                // A file written at 09:00 with a stamp of 10:00 is older than the story, so it is
                // queued again.
                file.lastModified() < updated
            } else true
        }
        val total = ids.size.coerceAtMost(5000)
        // For example, 5,000 ids with 1,200 queued start at 3,800 done.
        val done = Ref.IntRef().apply { element = total - queue.size }   // already saved count as done
        val failed = Ref.IntRef()
        val capped = AtomicBoolean(false)
        val network = AtomicBoolean(false)
        val sem = JobHandle()
        setProgress(workDataOf("done" to done.element, "total" to total, "stage" to "stories"))

        // Download the queued stories, counting into done / failed.
        coroutineScope {
            DownloadAllJob(queue, this@DownloadAllWorker, capped, network, a, sem, done, failed, total).run(this)
        }

        // A stopped or capped run retries without recording last_all, so it isn't treated as
        // completed.
        if (isStopped || capped.get()) return Result.retry()
        a.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
            .edit().putLong("last_all", System.currentTimeMillis()).apply()
        return Result.success(workDataOf("done" to done.element, "failed" to failed.element,
            "total" to total, "full" to network.get()))
    }

}
