package com.norlator.app.work

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.news.ApiClient
import app.news.AppData
import app.news.FeedStore
import app.news.JourneyStore
import app.news.SessionStore
import app.news.Story
import com.norlator.app.MainActivity
import com.norlator.app.R
import org.json.JSONObject
import java.time.LocalDateTime

/** Reading-time suggestions: surfaces one story not read in the past seven days,
 *  taken from For You (when signed in) or the homepage lead and top stories, and
 *  titled by the current hour — "Your 7 a.m. read". Silent if notifications are
 *  not granted or there is nothing new. */
class HabitWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val a = applicationContext
        // POST_NOTIFICATIONS is a runtime grant; without it there is nothing to post.
        val granted = ContextCompat.checkSelfPermission(
            a, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        // This returns success rather than failure, so a missing grant doesn't cause retries.
        if (!granted) return Result.success()

        // Story ids from the journey's days of the past week.
        val recentIds = synchronized(JourneyStore.lock) {
            val days = JourneyStore.day(JourneyStore.load(a))
            // Keys are compared as strings, and LocalDate.toString gives yyyy-MM-dd. The cutoff is
            // inclusive, so today and the seven days before it all count.
            val cutoff = LocalDateTime.now(JourneyStore.zone).toLocalDate().minusDays(7).toString()
            days.keys().asSequence()
                .filter { it >= cutoff }.flatMap { days.optJSONObject(it)?.optJSONObject("per")?.keys()?.asSequence().orEmpty() }.mapNotNull { it.toIntOrNull() }.toSet()
        }

        // Candidates: For You when signed in, then the homepage lead and top stories;
        // each source is best-effort.
        val pool = ArrayList<Story>()
        try {
            // For You is added first, so in firstOrNull it takes priority over homepage stories.
            if (SessionStore.getToken() != null) {
                val fy = ApiClient.getObject("roax/v1/foryou")
                pool += FeedStore.parseStories(fy, "stories")
            }
        } catch (e: Exception) {}
        try {
            val home = FeedStore.fetchRoute("roax/v1/app/home", emptyMap(), true) as JSONObject
            home.optJSONObject("lead")?.let { pool += FeedStore.parseStory(it) }
            pool += AppData.optObjectList(home, "top").map { FeedStore.parseStory(it) }
        } catch (e: Exception) {}

        // If nothing unread is found, the work ends successfully without posting.
        val pick = pool.firstOrNull { it.id !in recentIds } ?: return Result.success()

        // One ordinary notification on the low-importance channel.
        val nm = a.getSystemService(NotificationManager::class.java)
        // Re-creating an existing channel leaves the user's importance setting unchanged.
        nm?.createNotificationChannel(NotificationChannel(
            "habits", "Reading-time suggestions", NotificationManager.IMPORTANCE_LOW
        ).apply { description = "One story at the time you usually read" })
        // This uses the device's default zone, not JourneyStore.zone.
        val hourRead = LocalDateTime.now().hour
        // Hours 13 to 23 become 1 to 11 p.m., so 19 reads as "7 p.m.".
        val whenWord = when (hourRead) {
            0 -> "midnight"; 12 -> "noon"
            in 1..11 -> "$hourRead a.m."; else -> "${hourRead - 12} p.m."
        }
        // A fixed request code with FLAG_UPDATE_CURRENT makes the pending intent carry the newest
        // url.
        val tap = PendingIntent.getActivity(
            a, 6200,
            Intent(a, MainActivity::class.java).putExtra("url", pick.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val n = NotificationCompat.Builder(a, "habits").apply {
            setSmallIcon(R.drawable.ic_launcher_mono)
            setColor(0xFFDE0000.toInt())
            setContentTitle("Your $whenWord read")
            setContentText(pick.title)
            setStyle(NotificationCompat.BigTextStyle().bigText(pick.title))
            setContentIntent(tap)
            setAutoCancel(true)
        }.build()
        // A fixed id replaces the previous suggestion. A grant revoked after the check is ignored.
        try { NotificationManagerCompat.from(a).notify(6200, n) } catch (e: SecurityException) {}
        return Result.success()
    }
}
