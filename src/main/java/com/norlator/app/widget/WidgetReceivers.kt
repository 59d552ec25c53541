package com.norlator.app.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.ui.SurfaceLoader
import app.widget.ui.WidgetDataLoader
import kotlinx.coroutines.launch

// The home-screen widgets' receivers (manifest, res/xml/widget_*.xml); each serves one case of
// the Glance widgets in app.widget.ui.

/** Breaking story and latest headlines (roax_widget.data). */
class NewsWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetDataLoader(0)

    /** The first news widget is placed: its refresh work starts (as ResumableTask kind 1 does at start). */
    override fun onEnabled(context: Context) {
        WidgetWorker.schedulePeriodicWidgetUpdate(context)
        WidgetWorker.scheduleOneTimeWidgetUpdate(context)
    }
}

/** Continue reading. */
class ContinueWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetDataLoader(1)
}

/** One-line headline (roax_widget.line). */
class LineWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SurfaceLoader(0)

    override fun onEnabled(context: Context) {
        LineWorker.schedulePeriodicWidgetUpdate(context)
        LineWorker.scheduleOneTimeWidgetUpdate(context)
    }
}

/** Saved stories (roax_surfaces.saved). */
class SavedWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SurfaceLoader(1)

    /** The first saved widget is placed: the account's saved list is taken in (nothing else starts a sync then). */
    override fun onEnabled(context: Context) {
        app.news.AppScope.launch { app.news.FeedStore.syncSurfaces(context.applicationContext) }
    }
}
