package com.norlator.app.work

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.news.FeedStore
import app.news.SessionStore
import com.norlator.app.MainActivity
import com.norlator.app.R
import org.json.JSONObject

/**
 * The 30-minute breaking-news poll that ReminderManager.scheduleBreaking enqueues: GET
 * roax/v1/app/breaking answers {"story": story or null}; a story not announced before is posted
 * on the "breaking" channel (created by RoaxApp), with a "Save story" action when signed in.
 * The in-app alerts switch ("alerts" in roax_settings) turns it off. A failed poll simply waits
 * for the next run.
 */
class BreakingWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val a = applicationContext
        if (!a.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getBoolean("alerts", true)) return Result.success()
        val story = try {
            (FeedStore.fetchRoute("roax/v1/app/breaking", emptyMap(), true) as JSONObject).optJSONObject("story")
        } catch (e: Exception) { null } ?: return Result.success()
        val id = story.optInt("id")
        val title = story.optString("title")
        if (id <= 0 || title.isBlank()) return Result.success()
        // Each breaking story is announced once, however many polls still return it.
        val prefs = a.getSharedPreferences("roax_notices", Context.MODE_PRIVATE)
        if (prefs.getInt("breaking", 0) == id) return Result.success()
        prefs.edit().putInt("breaking", id).apply()
        if (ContextCompat.checkSelfPermission(a, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return Result.success()
        }

        val open = PendingIntent.getActivity(a, id,
            Intent(a, MainActivity::class.java).putExtra("url", story.optString("url"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val note = NotificationCompat.Builder(a, "breaking")
            .setSmallIcon(R.drawable.ic_launcher_mono)
            .setColor(0xFFDE0000.toInt())
            .setContentTitle("Breaking" + (story.optString("kicker").takeIf { it.isNotBlank() }?.let { " · $it" } ?: ""))
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setContentIntent(open)
            .setAutoCancel(true)
        // Saving needs a session (SavePostJob), so the button is only offered when signed in.
        if (SessionStore.getToken() != null) {
            val save = PendingIntent.getBroadcast(a, id,
                Intent(a, NoticeActionReceiver::class.java).setAction("com.norlator.app.action.SAVE_STORY")
                    .putExtra("post", id).putExtra("nid", id),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            note.addAction(0, "Save story", save)
        }
        // A grant revoked after the check is ignored.
        try { NotificationManagerCompat.from(a).notify(id, note.build()) } catch (e: SecurityException) {}
        return Result.success()
    }
}
