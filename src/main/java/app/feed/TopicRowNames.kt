// Names TopicRowContent (bottom-bar chrome, mode 0, and a checkable topic row, other modes) calls, joined to the app's pieces.
package app.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Above the bottom bar: the connection banners (offline, back online). */
@Composable
fun BottomBarHeader() = AnimatedSection()

/** The now-playing bar (title, progress and controls) while a story is read aloud. */
@Composable
fun ActivityBar() = PlaybackControls()

/** The tab items of the bottom bar for [route] (ScreenContentLambda kind 3). */
@Composable
fun RowScope.BottomNavigationItems(route: String, haptics: q1.a_2, navigator: AppNavigator) =
    ScreenContentLambda(route, haptics, navigator)(this)

/** A checkable topic row: ticking or unticking it hands [topic] to [onSelect]. */
@Composable
fun showCheckableItem(label: String, checked: Boolean, topic: String, onSelect: (String) -> Unit) =
    showCheckableItem(label, checked, topic, onChange = { _: Boolean -> onSelect(topic) })
