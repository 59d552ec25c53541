/*
 * Runs as a WorkManager job that caches the home feed for offline use, refreshes the config, promo
 * resources and the first posts page, then downloads story, lead and ad images. It gathers unique
 * story ids from the home feed in order and fetches up to MAX_STORIES of them. Each fetched story
 * is written to StoryCache and its images are prefetched. Progress data carries done and total
 * counts, and the final result reports done, skipped, failed and total.
 */
package com.norlator.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.news.ApiException
import app.news.AppData
import app.news.AssetPrefetcher
import app.news.FeedStore
import app.news.StoryCache
import org.json.JSONObject

/**
 * Prefetches the home feed, its images and ad imagery, then the leading stories, into the local
 * cache, reporting progress after each story.
 */
class MorningWorker(
    ctx: Context,
    params: WorkerParameters,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // A true "now" input skips the "morning" preference check; otherwise a stored false ends
        // the job as a success without fetching anything.
        val now = inputData.getBoolean("now", false)
        if (!now) {
            val prefs = applicationContext.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
            if (!prefs.getBoolean("morning", true)) return Result.success()
        }
        // Publishes zero progress so observers see a 0 of 0 state before any network work starts.
        setProgress(progressData(0, 0))

        val home = try {
            // Through the offline fallback, so the home it reads is also cached for reading offline.
            FeedStore.fetchWithOfflineFallback("roax/v1/app/home", emptyMap(), true) as JSONObject
        } catch (e: Exception) {
            // The home feed is required: retry a few times before giving up.
            return if (runAttemptCount < 3) Result.retry() else Result.failure()
        }

        // Refresh the app config; failures are ignored.
        try {
            FeedStore.fetchRoute("roax/v1/app/config", emptyMap(), true)
        } catch (e: Exception) {
        }
        // Prefetch the promo resources; failures are ignored.
        try {
            AssetPrefetcher.prefetchPageResources(home.optJSONObject("promo"))
        } catch (e: Exception) {
        }
        // Fetch the first page of posts; failures are ignored.
        try {
            FeedStore.fetchWithOfflineFallback(
                "roax/v1/app/posts",
                mapOf("page" to 1),
                true,
            )
        } catch (e: Exception) {
        }

        // Insertion order sets fetch priority and duplicates collapse: if lead is 7 and "top"
        // lists 7 and 9, ids becomes 7, 9.
        val ids = LinkedHashSet<Int>()
        home.optJSONObject("lead")?.let {
            val id = it.optInt("id")
            if (id > 0) ids += id
        }
        // optInt gives 0 for a story without an id, so zeros can enter the set here and are
        // dropped when the queue is built.
        for (key in listOf("more", "top", "latest", "briefing", "most")) {
            AppData.optObjectList(home, key).forEach { ids += it.optInt("id") }
        }
        AppData.optObjectList(home, "sections").forEach { sec ->
            AppData.optObjectList(sec, "stories").take(3).forEach { ids += it.optInt("id") }
        }

        // Unlike ids, which take only three stories per section, images come from every section
        // story; the lead image is handled separately below.
        val headlines = AppData.optObjectList(home, "more") +
            AppData.optObjectList(home, "top") +
            AppData.optObjectList(home, "latest") +
            AppData.optObjectList(home, "briefing") +
            AppData.optObjectList(home, "most") +
            AppData.optObjectList(home, "sections").flatMap { AppData.optObjectList(it, "stories") }
        val idKeys = arrayOf("card", "thumb", "wide")
        headlines.forEach { story ->
            val img = story.optJSONObject("image") ?: return@forEach
            idKeys.forEach { key ->
                val u = img.optString(key)
                if (u.isNotBlank()) AssetPrefetcher.downloadToCache(u)
            }
        }
        home.optJSONObject("lead")?.optJSONObject("image")?.optString("wide")?.let { u ->
            if (u.isNotBlank()) AssetPrefetcher.downloadToCache(u)
        }
        home.optJSONObject("ads")?.let { ads ->
            val all = (ads.optJSONObject("top")?.let(::listOf) ?: emptyList()) +
                AppData.optObjectList(ads, "rail")
            all.forEach { ad ->
                val u = ad.optString("img")
                if (u.isNotBlank()) AssetPrefetcher.downloadToCache(u)
            }
        }

        var done = 0
        var skipped = 0
        var failed = 0
        // Non-positive ids are removed before the MAX_STORIES cap, so the lead and the earlier
        // lists fill the quota first.
        val queue = ids.filter { it > 0 }.take(MAX_STORIES)
        for (id in queue) {
            // Cancellation is checked only between stories, and a stopped job still falls through
            // to record the timestamp and return success with partial counts.
            if (isStopped) break
            try {
                val post = FeedStore.fetchRoute("roax/v1/app/post/$id", emptyMap(), true) as JSONObject
                StoryCache.write(applicationContext, id, post)
                AssetPrefetcher.prefetchStoryImages(post)
                done += 1
            } catch (e: ApiException) {
                // Client-error responses count as skipped, while server errors and any other
                // exception count as failed; neither stops the loop.
                if (e.statusCode in 400..499) skipped += 1 else failed += 1
            } catch (e: Exception) {
                failed += 1
            }
            // Progress is reported after every attempt, but only successful stories advance done.
            setProgress(progressData(done, queue.size))
        }
        applicationContext.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit()
            .putLong("morning_last", System.currentTimeMillis())
            .apply()
        return Result.success(
            workDataOf("done" to done, "skipped" to skipped, "failed" to failed, "total" to queue.size),
        )
    }

    private fun progressData(done: Int, total: Int) = workDataOf("done" to done, "total" to total)

    companion object {
        private const val MAX_STORIES = 25
    }
}
