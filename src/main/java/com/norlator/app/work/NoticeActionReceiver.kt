/*
 * Handles the save-story notification action by launching a SavePostJob in the background for a
 * positive post id, keeping the broadcast pending meanwhile.
 */
package com.norlator.app.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.background.SavePostJob
import kotlinx.coroutines.launch
import app.news.AppScope

/** Handles the notification "Save Story" action button → saves in the background. */
class NoticeActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.norlator.app.action.SAVE_STORY") return
        val post = intent.getIntExtra("post", 0)
        val nid = intent.getIntExtra("nid", 0)
        if (post <= 0) return
        val appCtx = context.applicationContext
        // goAsync keeps the broadcast alive after onReceive returns, and the pending result is
        // handed to SavePostJob.
        val pending = goAsync()
        AppScope.launch { SavePostJob(post, appCtx, nid, pending).run() }
    }
}
