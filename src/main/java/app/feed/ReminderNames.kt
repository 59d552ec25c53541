// Names that ReminderAction uses for the reminder store and the picked time, joined to ReminderManager and Choice.
package app.feed

import android.content.Context
import app.background.Choice
import app.background.Reminder
import app.background.ReminderManager
import java.time.LocalDateTime

/** The moment the choice stands for. */
val Choice.time: LocalDateTime get() = at

fun ReminderManager.load(ctx: Context): List<Reminder> = loadReminders(ctx)

fun ReminderManager.save(ctx: Context, list: List<Reminder>) = saveReminders(ctx, ArrayList(list))

/** The alarm's broadcast intent for a reminder. */
fun ReminderManager.pendingIntent(ctx: Context, id: Int) = reminderIntent(ctx, id)
