// The name app.reminders.ReminderScheduler for the read-later reminders of ReminderManager (app.background).
package app.reminders

import android.content.Context
import app.background.ReminderManager

object ReminderScheduler {
    /** Drops the story's reminder and cancels its alarm. */
    fun cancel(context: Context, storyId: Int) = ReminderManager.removeReminder(context, storyId)
}
