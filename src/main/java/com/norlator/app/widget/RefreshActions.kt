package com.norlator.app.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.news.FeedStore

/** The news widget's "↻": fetch now ("widget-now"), the worker redraws the widget. */
class RefreshWidget : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetWorker.scheduleOneTimeWidgetUpdate(context)
    }
}

/** The saved-stories widget's "↻": sync the account's saved list into the snapshot and redraw. */
class RefreshSaved : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        FeedStore.syncSurfaces(context)
    }
}
