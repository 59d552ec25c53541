/*
 * Manages this app's notification channels and account-notice alerts. A periodic WorkManager job
 * is registered under a unique name. checkAccountNotices runs under a mutex: it reads a seconds
 * cursor from preferences, fetches notices since then and moves the cursor to the server's
 * reported time. It then pushes the newest titles into a shared flow and posts them as
 * notifications. showNotification builds each alert so that tapping it opens MainActivity with the
 * notice's url, and the channels are recreated just before posting.
 */
package app.background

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
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.news.ApiClient
import app.news.SessionStore
import app.news.optObjectList
import app.news.optStringOrEmpty
import com.norlator.app.MainActivity
import com.norlator.app.R
import com.norlator.app.RoaxApp
import com.norlator.app.work.NoticesWorker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

object NoticesNotifier {

    // Serialize the account poll process-wide: a second caller waits for the
    // first instead of running concurrently and double-fetching/double-posting.
    private val mutex = Mutex()

    // Titles of newly polled account notices, held in memory for collectors.
    val mutex_ = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /**
     * Registers all three channels; calling this before every post is harmless because recreating
     * an existing channel id only refreshes its name and description.
     */
    fun createChannels(context: Context) {
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        nm.createNotificationChannel(NotificationChannel(FOLLOW, "New stories you follow", NotificationManager.IMPORTANCE_DEFAULT)
            .apply { description = "Topics, sections and reporters you follow" })
        nm.createNotificationChannel(NotificationChannel(ACCOUNT, "Account and safety", NotificationManager.IMPORTANCE_HIGH)
            .apply { description = "Outcomes of reports, and changes to what your account can do" })
        nm.createNotificationChannel(NotificationChannel(REPLIES, "Replies to your comments", NotificationManager.IMPORTANCE_DEFAULT)
            .apply { description = "When someone answers you" })
    }

    // Poll account notices since the stored cursor and notify the newest few.
    suspend fun checkAccountNotices(context: Context) {
        mutex.withLock {
            // When signed out it returns before touching the cursor, so no notices are skipped.
            if (SessionStore.getToken() == null) return
            val prefs = context.getSharedPreferences("roax_notices", Context.MODE_PRIVATE)
            // The cursor is in epoch seconds; when it is unset or zero it falls back three days,
            // e.g. now 1,000,000 gives 1,000,000 − 259,200 = 740,800.
            val since = prefs.getLong("account_since", 0L)
                .takeIf { it > 0L } ?: (System.currentTimeMillis() / 1000 - 3 * 86400)
            // A failed fetch returns early with the cursor unchanged, so the next poll asks for
            // the same window again.
            val resp = try {
                ApiClient.fetchObject("roax/v1/notices/account",
                    mapOf("since" to since), idempotent = true)
            } catch (e: Exception) { return }
            // Advance the cursor before anything is shown.
            prefs.edit().putLong("account_since", resp.optLong("now", System.currentTimeMillis() / 1000)).apply()

            val items = resp.optObjectList("account")
            // Only the newest five are emitted and shown.
            for (n in items.takeLast(5)) mutex_.tryEmit(n.optStringOrEmpty("title"))
            // If the permission is denied, nothing is posted and these notices are not retried,
            // because the cursor has already moved past them.
            if (items.isNotEmpty()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    createChannels(context)
                    // The notice id doubles as the notification id, so a repeated id replaces the
                    // earlier alert.
                    for (n in items.takeLast(5)) showNotification(context, ACCOUNT,
                        n.optInt("id"), n.optStringOrEmpty("title"),
                        n.optStringOrEmpty("text"), n.optStringOrEmpty("url"))
                }
            }
        }
    }

    // Every 30 minutes on a connected network; an already scheduled run is kept.
    fun scheduleNoticesWorker(app: RoaxApp) {
        val request = PeriodicWorkRequest.Builder(NoticesWorker::class.java, 30, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The unique name means repeated app starts register one job, not several.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "notices", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun showNotification(
        context: Context, channel: String, id: Int, title: String, body: String?, url: String,
    ) {
        val launch = Intent(context, MainActivity::class.java)
            .putExtra("url", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the notice id, so alerts with different ids keep separate intents;
        // for the same id, UPDATE_CURRENT swaps in the newer url.
        val pending = PendingIntent.getActivity(context, id, launch,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Alerts are grouped by their channel id.
        val note = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_launcher_mono)
            .setColor(0xFFDE0000.toInt())
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setGroup(channel)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // If the system refuses the post, the alert is silently dropped.
        try { NotificationManagerCompat.from(context).notify(id, note) }
        catch (e: SecurityException) { }
    }

    /**
     * Channel ids, also used as group keys.
     */
    private const val FOLLOW = "following"
    private const val ACCOUNT = "account"
    private const val REPLIES = "replies"
}
