package com.norlator.app.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.background.HabitReminderScheduler
import app.background.ReminderManager

/**
 * The alarms' receiver (not exported; the PendingIntents name it explicitly). REMIND (extra "id")
 * is a read-later reminder coming due; HABIT is the habit-hour alarm, which hands the network work
 * to HabitWorker and arms the next habit hour.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val ctx = context.applicationContext
        when (intent.action) {
            "com.norlator.app.REMIND" -> {
                val id = intent.getIntExtra("id", 0)
                if (id != 0) ReminderManager.showReminder(ctx, id)
            }
            "com.norlator.app.HABIT" -> {
                val request = OneTimeWorkRequest.Builder(HabitWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                WorkManager.getInstance(ctx).enqueue(request)
                HabitReminderScheduler.scheduleReminder(ctx)
            }
        }
    }
}
