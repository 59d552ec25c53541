/*
 * Draws either the bottom bar area or a checkable topic row, with the mode fixed by which public
 * constructor is used. Topic and onSelect are stored untyped and cast back inside Content
 * according to mode, so each constructor sets both the mode and the types those casts expect. In
 * mode 0 an activity bar and navigation tabs appear independently, under one shared background
 * that also covers the system navigation inset.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TopicRowContent private constructor(
    private val mode: Int,
    private val kind: String,
    private val selected: Boolean,
    private val topic: Any?,
    private val onSelect: Any?
) {
    /**
     * Sets mode 1: a checkable row for a String topic whose callback receives that String.
     */
    constructor(
        kind: String,
        selected: Boolean,
        topic: String,
        onSelect: Function1<String, Unit>,
        changed: Int
    ) : this(1, kind, selected, topic, onSelect)

    /**
     * Sets mode 0: the bottom bar, with the navigator used by the tab items.
     */
    constructor(
        kind: String,
        selected: Boolean,
        topic: q1.a_2,
        onSelect: AppNavigator
    ) : this(0, kind, selected, topic, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    internal fun Content() {
        when (mode) {
            0 -> {
                val kind = this@TopicRowContent.kind
                // Tabs appear only when kind equals the first element of some pair in
                // navigationTabs; a kind absent from that list hides them.
                val showTabs = navigationTabs.any { it.first == kind }
                // In this mode selected decides whether the activity bar is drawn, not a selection
                // highlight.
                val showBar = this@TopicRowContent.selected
                Column(Modifier.fillMaxWidth()) {
                    BottomBarHeader()
                    // With neither part visible, a bare spacer still reserves the navigation-bar
                    // inset so content stays clear of system navigation.
                    if (!showTabs && !showBar) {
                        Spacer(Modifier.navigationBarsPadding())
                    }
                    if (showTabs || showBar) {
                        // Background is applied before the inset padding, so the bar colour
                        // extends behind the system navigation area.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(barColor())
                                .navigationBarsPadding()
                        ) {
                            if (showBar) {
                                ActivityBar()
                            }
                            // The 1 dp divider sits between the activity bar and the tabs and is
                            // drawn only with tabs, so an activity bar alone has no line.
                            if (showTabs) {
                                // Divider line above the tabs
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(dividerColor())
                                )
                            }
                            if (showTabs) {
                                // Zero window insets stop the bar adding inset padding of its own,
                                // since the enclosing column already pads for it.
                                NavigationBar(
                                    modifier = Modifier.height(64.dp),
                                    containerColor = barColor(),
                                    tonalElevation = 0.dp,
                                    windowInsets = WindowInsets(0, 0, 0, 0)
                                ) {
                                    // These casts hold because mode 0 is set only by the
                                    // constructor taking exactly these types.
                                    BottomNavigationItems(
                                        kind,
                                        this@TopicRowContent.topic as q1.a_2,
                                        this@TopicRowContent.onSelect as AppNavigator
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> showCheckableItem(
                this@TopicRowContent.kind,
                this@TopicRowContent.selected,
                this@TopicRowContent.topic as String,
                this@TopicRowContent.onSelect as Function1<String, Unit>
            )
        }
    }
}
