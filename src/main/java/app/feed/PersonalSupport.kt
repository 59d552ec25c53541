// Names the topics, onboarding and settings screens use for existing code, written from their callers (TopicToggleCoroutine, TopicChipsContent, ToggleTopicAction, SettingsToggleAction, PasswordFields, TopicRowContent).
package app.feed

import android.content.Context
import app.background.ReminderManager
import app.news.SnoozeStore

/** The hidden-topics store under the name TopicToggleCoroutine uses (setHidden posts roax/v1/hide). */
typealias TopicPreferences = HiddenItemStore

/**
 * A topic chip of the interests picker: ticked ones leave [selection], others join it while fewer
 * than [limit] are picked (the same rule as ToggleTopicAction kind 1).
 */
@Suppress("UNCHECKED_CAST")
fun AppNavigator.toggleTopic(id: Int, selected: Boolean, selection: List<Int>, limit: Int) {
    val picked = selection as MutableList<Int>
    when {
        selected -> picked.remove(id)
        picked.size >= limit -> showMessage("You can pick up to $limit topics. Untick one to choose another.")
        else -> picked.add(id)
    }
}

// SnoozeStore under the names ToggleTopicAction uses.
val SnoozeStore.snoozed get() = snoozeMap
fun SnoozeStore.unsnooze(ctx: Context, id: Int) = removeSnooze(ctx, id)
fun SnoozeStore.persist(ctx: Context) = saveSnoozes(ctx)

/** Re-plans the morning digest after its settings changed (SettingsToggleAction kinds 6 and 7). */
fun ReminderManager.updateMorning(ctx: Context, replace: Boolean) = scheduleMorning(ctx, replace)

/** The bottom-bar tabs (route first), as PasswordFields and TopicRowContent read them. */
val tabEntries get() = navItems
val navigationTabs get() = navItems

// NetworkMonitor's flows under the names the offline banner (SettingsRows.AnimatedSection) reads.
val app.news.NetworkMonitor.isOnline get() = onlineFlow
val app.news.NetworkMonitor.networkType get() = connectionTypeFlow
