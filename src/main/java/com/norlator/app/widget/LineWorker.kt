/*
 * Fetches a headline for the one-line widget in a WorkManager worker, stores it as JSON under
 * "line" in the "roax_widget" preferences, then asks WidgetUpdater to redraw the line widgets. The
 * companion schedules that worker as a unique periodic job and a unique immediate job, both
 * needing a network connection, and checks whether any SurfaceLoader widget is placed. The redraw
 * runs even when no story was found, in which case the stored line is left unchanged.
 */
package com.norlator.app.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.news.FeedStore
import app.widget.WidgetUpdater
import app.widget.ui.SurfaceLoader
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Refreshes the one-line headline widget: roax_widget.line gets the breaking story, else the
 * front page's lead ("live" when it is a live story), then the placed line widgets are redrawn.
 * Unique work "line" (every 30 minutes) and "line-now", apart from the news widget's.
 */
class LineWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result = try {
        // A failed breaking fetch counts as no breaking story, so only a failed home fetch below
        // can send the run to retry.
        val breaking = try {
            (FeedStore.fetchRoute("roax/v1/app/breaking", emptyMap(), true) as JSONObject).optJSONObject("story")
        } catch (_: Exception) { null }
        val story = breaking ?: (FeedStore.fetchRoute("roax/v1/app/home", emptyMap(), true) as JSONObject).optJSONObject("lead")
        if (story != null) {
            // Breaking wins over live: a breaking story that is also marked live is still stored
            // as kind "breaking".
            val kind = if (breaking != null) "breaking" else if (story.optBoolean("live")) "live" else "top"
            val line = JSONObject().put("text", story.optString("title")).put("id", story.optInt("id"))
                .put("kind", kind).put("updated", System.currentTimeMillis())
            applicationContext.getSharedPreferences("roax_widget", Context.MODE_PRIVATE).edit().putString("line", line.toString()).apply()
        }
        WidgetUpdater.update(applicationContext, LineWidgetReceiver::class.java)
        Result.success()
    } catch (_: Exception) {
        // runAttemptCount starts at 0, so the first three failures retry and the fourth ends in
        // failure.
        if (runAttemptCount < 3) Result.retry() else Result.failure()
    }

    companion object {
        /** Whether a line (or saved-stories) widget is placed; false when the lookup fails. */
        suspend fun hasWidgetInstances(ctx: Context): Boolean = try {
            GlanceAppWidgetManager(ctx).getGlanceIds(SurfaceLoader::class.java).isNotEmpty()
        } catch (_: Exception) { false }

        private val connected get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        fun schedulePeriodicWidgetUpdate(ctx: Context) {
            val work = PeriodicWorkRequestBuilder<LineWorker>(30, TimeUnit.MINUTES).setConstraints(connected).build()
            // KEEP leaves an existing "line" schedule in place, so enabling the widget again does
            // not restart its period.
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("line", ExistingPeriodicWorkPolicy.KEEP, work)
        }

        fun scheduleOneTimeWidgetUpdate(ctx: Context) {
            val work = OneTimeWorkRequestBuilder<LineWorker>().setConstraints(connected).build()
            // REPLACE cancels a still-pending "line-now" run and queues this one instead.
            WorkManager.getInstance(ctx).enqueueUniqueWork("line-now", ExistingWorkPolicy.REPLACE, work)
        }
    }
}
