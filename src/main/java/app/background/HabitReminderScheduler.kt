package app.background

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.news.JourneyStore
import com.norlator.app.work.ReminderReceiver
import java.time.LocalDateTime
import java.time.ZoneId

object HabitReminderScheduler {

    private const val reqCode = 6100
    private val minGapHours = 3
    private val minMinutes = 3
    private val maxReminders = 2

    // Hours worth a ping: busy enough, and concentrated enough, to matter.
    // Drawn from your own day plus your declared routine, taking the larger
    // of the two for each hour.
    fun pickHours(ctx: Context): List<Int> {
        val counts = JourneyStore.buildSummary(ctx, null).counts
        val declared = ctx.getSharedPreferences("roax_habits", Context.MODE_PRIVATE)
            .getString("acct", "")!!
            .split(',').mapNotNull { it.toIntOrNull() }
            .takeIf { it.size == 24 }

        // Takes the larger of observed and declared values for each hour. The declared list counts
        // only with exactly 24 numbers; otherwise observed counts stand alone, and a missing hour
        // counts as 0.
        val blended = (0..23).map { h -> maxOf(counts.getOrNull(h) ?: 0, declared?.getOrNull(h) ?: 0) }
        val total = blended.sum()
        // Also keeps the percentage test below from dividing by zero.
        if (total <= 0) return emptyList()

        // Needs at least 3 and at least 15% of the day, using integer percent. With total 40, a
        // value of 6 gives 15 and is kept, but 5 gives 12 and is dropped.
        val ranked = blended.withIndex()
            .filter { it.value >= minMinutes && (it.value * 100 / total) >= 15 }
            .sortedWith(HourComparator)

        val picks = mutableListOf<Int>()
        for (c in ranked) {
            // At most two picks, so the comparator's order decides which hours win when their gaps
            // conflict.
            if (picks.size >= maxReminders) break
            val gapOk = picks.all { p ->
                val d = minOf(((p - c.index) + 24) % 24, ((c.index - p) + 24) % 24)
                d >= minGapHours
            }
            if (gapOk) picks.add(c.index)
        }
        return picks
    }

    // The earliest habit-hour instant more than a minute after now (today, else tomorrow).
    fun nextReminder(ctx: Context): LocalDateTime? {
        val now = LocalDateTime.now()
        val candidates = pickHours(ctx).flatMap { h ->
            listOf(now.toLocalDate().atTime(h, 0), now.toLocalDate().plusDays(1).atTime(h, 0))
        }.filter { it.isAfter(now.plusMinutes(1)) }
        return candidates.minOrNull()
    }

    // (Re)schedule the next habit ping, or cancel if off. A single inexact
    // alarm within a ten-minute window.
    fun scheduleReminder(ctx: Context) {
        val am = ctx.getSystemService(android.app.AlarmManager::class.java) ?: return
        val pi = { PendingIntent.getBroadcast(ctx, reqCode,
            Intent(ctx, ReminderReceiver::class.java).setAction("com.norlator.app.HABIT"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) }
        // Cancels first, so turning reminders off or finding no hour leaves no stale alarm behind.
        am.cancel(pi())
        val prefs = ctx.getSharedPreferences("roax_habits", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("on", true)) return
        // Any failure while picking skips scheduling, and the cancel above still stands.
        val t = try { nextReminder(ctx) } catch (e: Exception) { null } ?: return
        val ms = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        am.setWindow(android.app.AlarmManager.RTC_WAKEUP, ms, 10 * 60 * 1000L, pi())
    }
}
