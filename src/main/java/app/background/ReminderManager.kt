/*
 * Keeps read-later reminders as a JSON array in shared preferences, arms alarm broadcasts for
 * them, posts their notifications, and enqueues the periodic background jobs for the morning
 * digest and breaking-news polling. Reminder data goes through saveReminders, is read back by
 * loadReminders, and is either armed through reminderIntent or shown right away by rescheduleAll.
 * showReminder deletes the entry before posting, and removeReminder deletes it and cancels its
 * alarm. Request codes are derived from the reminder id, so the same id always rebuilds a matching
 * PendingIntent.
 */
package app.background

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.news.SessionStore
import com.norlator.app.MainActivity
import com.norlator.app.R
import com.norlator.app.RoaxApp
import com.norlator.app.work.BreakingWorker
import com.norlator.app.work.MorningWorker
import com.norlator.app.work.ReminderReceiver
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

object ReminderManager {
    /**
     * Any exception, such as malformed JSON, yields an empty list. Array items that are not
     * objects are skipped, and missing fields fall back to 0 or an empty string.
     */
    fun loadReminders(ctx: Context): List<Reminder> = try {
        val arr = ctx.getSharedPreferences("roax_reminders", Context.MODE_PRIVATE)
            .getString("list", "[]")!!.let { JSONArray(it) }
        (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.map {
            Reminder(
                id = it.optInt("id"), title = it.optString("title"),
                url = it.optString("url"), kicker = it.optString("kicker"),
                at = it.optLong("at"),
            )
        }
    } catch (e: Exception) {
        emptyList()
    }

    fun saveReminders(ctx: Context, list: ArrayList<Reminder>) {
        val sto = ctx.getSharedPreferences("roax_reminders", Context.MODE_PRIVATE)
        val arr = JSONArray()
        // Sorting before take(50) keeps only the 50 earliest-due reminders, and later ones are
        // dropped from storage. apply() writes asynchronously.
        list.sortedBy { it.at }.take(50).forEach {
            arr.put(JSONObject().put("id", it.id).put("title", it.title).put("url", it.url)
                .put("kicker", it.kicker).put("at", it.at))
        }
        sto.edit().putString("list", arr.toString()).apply()
    }

    fun removeReminder(ctx: Context, id: Int) {
        // Every entry with this id is removed, including duplicates.
        val list = ArrayList(loadReminders(ctx).filterNot { it.id == id })
        saveReminders(ctx, list)
        // Cancelling only works because reminderIntent rebuilds the same request code and intent
        // that were used when the alarm was armed.
        ctx.getSystemService(AlarmManager::class.java)?.cancel(reminderIntent(ctx, id))
    }

    fun findReminder(ctx: Context, id: Int): Reminder? =
        loadReminders(ctx).firstOrNull { it.id == id }

    /** Re-arms alarms for future reminders and fires the ones already due. */
    fun rescheduleAll(ctx: Context) {
        // Future reminders get an RTC_WAKEUP alarm with a 4-minute window (240000 ms) starting at
        // r.at. Anything at or before now is shown immediately.
        val now = System.currentTimeMillis()
        loadReminders(ctx).forEach { r ->
            if (r.at > now) ctx.getSystemService(AlarmManager::class.java)
                ?.setWindow(AlarmManager.RTC_WAKEUP, r.at, 4 * 60 * 1_000L, reminderIntent(ctx, r.id))
            else showReminder(ctx, r.id)
        }
    }

    /** Fires a "saved for later" notification. Fails gracefully when the
     *  POST_NOTIFICATIONS permission hasn't been granted yet. */
    fun showReminder(ctx: Context, id: Int) {
        val r = findReminder(ctx, id)
        // An unknown id returns before anything is stored or posted.
        val title = r?.title ?: return
        val kicker = r.kicker
        // The entry is deleted before the token and permission checks, so a reminder that cannot
        // be shown is lost rather than retried.
        saveReminders(ctx, ArrayList(loadReminders(ctx).filterNot { it.id == id }))
        val hasPerm = ContextCompat.checkSelfPermission(ctx,
            Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED
        if (SessionStore.token == null || !hasPerm) return
        ctx.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel("reminders", "Read-later reminders", NotificationManager.IMPORTANCE_DEFAULT)
                .apply { description = "Stories you asked to be reminded about" }
        )
        // Request code example: id 123456 gives 123456 % 100000 = 23456, plus 9000 = 32456. The
        // same value is the notification id below, so a repeat for the same id replaces the
        // earlier notification.
        val open = PendingIntent.getActivity(ctx, (id % 100_000) + 9_000,
            Intent(ctx, MainActivity::class.java).putExtra("url", r.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notif = NotificationCompat.Builder(ctx, "reminders")
            .setSmallIcon(R.drawable.ic_launcher_mono)
            .setColor(0xFFDE0000.toInt())
            .setContentTitle("Read later" + (kicker.takeIf { it.isNotBlank() }?.let { " · $it" } ?: ""))
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText("$title\nSaved on your phone, so it opens even offline."))
            .setContentIntent(open).setAutoCancel(true).build()
        try {
            // A SecurityException here, for example when the permission is revoked after the check
            // above, is swallowed so the caller does not crash.
            NotificationManagerCompat.from(ctx).notify(((id % 100_000) + 9_000), notif)
        } catch (e: SecurityException) {
        }
    }

    fun reminderIntent(ctx: Context, id: Int) =
        PendingIntent.getBroadcast(ctx, (id % 100_000) + 7_000,
            Intent(ctx, ReminderReceiver::class.java).setAction("com.norlator.app.REMIND").putExtra("id", id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    /** Schedules the daily morning digest so its first run lands on the configured
     *  minute of the day, or cancels it when the digest is turned off. */
    fun scheduleMorning(ctx: Context, replace: Boolean) {
        val workManager = WorkManager.getInstance(ctx)
        // The digest is on by default, and turning it off cancels the unique "morning" work.
        if (!ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getBoolean("morning", true)) {
            workManager.cancelUniqueWork("morning")
            return
        }
        val builder = PeriodicWorkRequest.Builder(MorningWorker::class.java, 24L, TimeUnit.HOURS)
        // The stored value counts minutes after midnight, so the default of 360 means 06:00.
        val minuteOfDay = ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getInt("morning_at", 360)
        val now = LocalDateTime.now()
        val today = now.toLocalDate().atTime(LocalTime.of(minuteOfDay / 60, minuteOfDay % 60))
        // Example: at 07:30 with 360, today's 06:00 is not after now, so the target becomes
        // tomorrow 06:00, which is 1350 minutes away. A target equal to now also rolls to
        // tomorrow.
        val delayMinutes = Duration.between(now, if (!today.isAfter(now)) today.plusDays(1L) else today).toMinutes()
        // toMinutes truncates, so a target under a minute away would give 0. The delay is raised
        // to 1 minute in that case.
        builder.setInitialDelay(delayMinutes.coerceAtLeast(1L), TimeUnit.MINUTES)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getBoolean("morning_wifi", true))
                    NetworkType.UNMETERED else NetworkType.CONNECTED
            )
            .setRequiresBatteryNotLow(true)
            .build()
        val request = builder.setConstraints(constraints).addTag("morning").build()
        // With replace set, the existing job is cancelled and re-enqueued with the new delay and
        // constraints. Otherwise a running schedule is kept unchanged.
        workManager.enqueueUniquePeriodicWork(
            "morning",
            if (replace) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    /** Polls for breaking news every 30 minutes while a network is available. */
    fun scheduleBreaking(app: RoaxApp) {
        val request = PeriodicWorkRequest.Builder(BreakingWorker::class.java, 30L, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP means repeated calls leave an existing 30-minute schedule untouched instead of
        // restarting its period.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("breaking", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
