/*
 * Runs one of two click actions chosen by the constructor used. The snooze action calls onToggle
 * first, then either lifts the topic's snooze or stores a seven-day one through SnoozeStore, and
 * shows a message. The picker action adds or removes a topic id in a shared selection, capped at a
 * limit.
 */
package app.feed

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import app.news.SnoozeStore

class ToggleTopicAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val active: Boolean,
    private val screen: AppNavigator,
    private val number: Int,
    private val item: Any
) : () -> Unit {
    constructor(active: Boolean, selection: MutableList<Int>, topic: Topic, limit: Int, screen: AppNavigator) : this(1, selection, active, screen, limit, topic)
    constructor(onToggle: () -> Unit, snoozed: Boolean, screen: AppNavigator, topicId: Int, topicLabel: String) : this(0, onToggle, snoozed, screen, topicId, topicLabel)

    override fun invoke() {
        when (kind) {
            0 -> {
                val onToggle = target as () -> Unit
                val topicLabel = item as String
                onToggle.invoke()
                if (active) {
                    SnoozeStore.unsnooze(screen.context, number)
                    screen.showMessage("Stories about $topicLabel are back.")
                } else {
                    val context = screen.context
                    val snoozed = SnoozeStore.snoozed
                    val current = snoozed.value
                    // Snooze lasts seven days from now
                    val until = 7 * 86_400_000L + SnoozeStore.clock.invoke()
                    // Map plus replaces any earlier entry for the same topic id, so snoozing again
                    // restarts the seven days.
                    snoozed.value = current + (number to (topicLabel to until))
                    SnoozeStore.persist(context)
                    // The shown date counts seven days from today's local date, not from the
                    // stored instant, and uses US month abbreviations.
                    screen.showMessage("No stories about $topicLabel until ${LocalDate.now().plusDays(7L).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))}. End it sooner in Settings.")
                }
            }

            else -> {
                val selection = target as MutableList<Int>
                val topic = item as Topic
                // Active means the topic is already picked. With a limit of 5 and five already
                // picked, a sixth is refused with the message and nothing is added.
                if (active) {
                    selection.remove(topic.id)
                } else if (selection.size >= this.number) {
                    screen.showMessage("You can pick up to ${this.number} topics. Untick one to choose another.")
                } else {
                    selection.add(topic.id)
                }
            }
        }
    }
}
