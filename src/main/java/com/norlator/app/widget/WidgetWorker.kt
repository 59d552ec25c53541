package com.norlator.app.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.news.AppData
import app.news.FeedStore
import app.widget.WidgetUpdater
import app.widget.ui.WidgetHelpers
import app.widget.ui.WidgetViews
import org.json.JSONObject

/**
 * Refreshes the news widget: the breaking story and the latest list go to roax_widget.data, then
 * the placed news widgets are redrawn. Unique work "widget" (every 30 minutes) and "widget-now".
 */
class WidgetWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result = try {
        // The breaking story is best-effort: the widget still shows the latest list without it.
        val breaking = try {
            (FeedStore.fetchRoute("roax/v1/app/breaking", emptyMap(), true) as JSONObject).optJSONObject("story")
        } catch (_: Exception) { null }
        val home = FeedStore.fetchRoute("roax/v1/app/home", emptyMap(), true) as JSONObject
        WidgetViews.saveWidgetData(applicationContext, breaking, AppData.optObjectList(home, "latest"))
        WidgetUpdater.update(applicationContext, NewsWidgetReceiver::class.java)
        Result.success()
    } catch (_: Exception) {
        if (runAttemptCount < 3) Result.retry() else Result.failure()
    }

    companion object {
        /** Whether a news widget is placed (the lookup sits in WidgetHelpers). */
        suspend fun hasWidgetInstances(ctx: Context): Boolean = WidgetHelpers(0).hasWidgetInstances(ctx)

        fun schedulePeriodicWidgetUpdate(ctx: Context) = WidgetHelpers.schedulePeriodicWidgetUpdate(ctx)

        fun scheduleOneTimeWidgetUpdate(ctx: Context) = WidgetHelpers.scheduleOneTimeWidgetUpdate(ctx)
    }
}
