/*
 * Holds the two no-argument callbacks used for reminders and articles. ShowArticle copies the
 * source list into the shown list, marks it loaded and open, makes its article current, clears the
 * pending value and then calls onDone. Schedule calls onDone first and then checks sign-in and R+
 * status, sending the user to sign in or to subscribe when a check fails. When both checks pass,
 * it stores a reminder, sets an alarm window for it, saves the story on the device, records the
 * reminder in state, asks for notification permission where needed and shows a confirmation.
 */
package app.feed

import android.app.AlarmManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.background.Choice
import app.background.Reminder
import app.background.ReminderManager
import app.news.AppScope
import app.news.Article
import app.news.Story
import app.news.saveStory
import kotlinx.coroutines.launch
import java.time.ZoneId

internal sealed class ReminderAction : () -> Unit {

    class ShowArticle(
        private val article: Article,
        private val onDone: () -> Unit,
        private val source: MutableState<List<*>>,
        private val shown: MutableState<List<*>>,
        private val isLoaded: MutableState<Boolean>,
        private val isOpen: MutableState<Boolean>,
        private val current: MutableState<Article?>,
        private val pending: MutableState<Any?>,
    ) : ReminderAction() {
        override fun invoke() {
            // The shown list takes the same list object as the source.
            shown.value = source.value
            isLoaded.value = true
            isOpen.value = true
            current.value = article
            pending.value = null
            onDone()
        }
    }

    class Schedule(
        private val onDone: () -> Unit,
        private val navigator: AppNavigator,
        private val story: Story,
        private val choice: Choice,
        private val permissionLauncher: ActivityResultLauncher<String>,
        private val isSignedIn: State<Boolean>,
        private val isPlus: State<Boolean>,
        private val reminderState: MutableState<Reminder>,
    ) : ReminderAction() {
        override fun invoke() {
            // The caller is dismissed before any check, so it closes even when the user is
            // redirected.
            onDone()
            if (!isSignedIn.value) {
                navigator.showMessage("Read-later reminders are part of R+. Sign in or subscribe to use them.")
                navigator.showSignIn()
            } else if (!isPlus.value) {
                navigator.showMessage("Read-later reminders are part of R+.")
                navigator.navigate("subscribe")
            } else {
                val ctx = navigator.context
                // Reads the chosen local time in the device's default zone and turns it into epoch
                // milliseconds.
                val at = choice.time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                val reminder = Reminder(story.id, story.title, story.url, story.kicker, at)
                // Replace any earlier reminder for the same story
                ReminderManager.save(ctx, ReminderManager.load(ctx).filter { it.id != story.id } + reminder)
                // Without an alarm service the reminder is still saved, but no alarm is set.
                val alarmManager = ctx.getSystemService(AlarmManager::class.java)
                if (alarmManager != null) {
                    val intent = ReminderManager.pendingIntent(ctx, reminder.id)
                    // The alarm may fire at any point within the 240000 ms, that is 4 minutes,
                    // after reminder.at.
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, reminder.at, 240000L, intent)
                }
                // The save runs on AppScope, so it does not depend on the caller's lifetime.
                AppScope.launch { saveStory(ctx, story) }
                reminderState.value = reminder
                // Notification posting needs a runtime permission only from API level 33 onward.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                // A label such as "Tomorrow morning." becomes "tomorrow morning" in the message.
                val label = choice.label.replaceFirstChar { it.lowercase() }
                navigator.showMessage("We\u2019ll remind you " + label.removeSuffix(".") + ". The story is saved on your phone.")
            }
        }
    }
}
