/*
 * Draws one tappable chip for each topic inside a flow row, choosing colours from whether the chip
 * is selected and from the active theme. This composable holds no selection state of its own. A
 * tap hands the topic id, the chip's selected flag, the full selection and selectedIndex to
 * screenHost.toggleTopic, and the chips redraw from the selectedTopics passed in next. Selected
 * chips invert the palette and gain a check icon, while unselected chips use a fill close to the
 * page background.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Each theme check: an explicit "dark"/"light" setting wins, anything else follows the system flag.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TopicChipsContent(
    items: ArrayList<Topic>,
    selectedTopics: List<Int>,
    selectedIndex: Int,
    screenHost: ScreenHost,
) {
    // Selection is matched by id, not by position, so the same id listed twice renders two
    // chips that select together and share one test tag.
    items.forEach { topic ->
        val selected = selectedTopics.contains(topic.id)
        // Clipping comes before the background so the fill follows the rounded corners, whose size
        // is a percent of the chip rather than dp. Clickable comes before padding so the whole
        // padded area responds to taps. The selected flag passed to toggleTopic is the value
        // captured in this composition.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(3))
                .background(
                    if (selected) {
                        // A selected chip takes the opposite tone to the theme: a light fill in
                        // dark mode and a near-black fill in light mode.
                        if (when (DarkThemeSettings.themeMode.value) {
                                "dark" -> true
                                "light" -> false
                                else -> DarkThemeSettings.systemDarkTheme.value
                            }
                        ) {
                            Color(0xFFEDEBE7)
                        } else {
                            Color(0xFF111111)
                        }
                    } else {
                        // An unselected chip uses a muted fill that stays close to the surface
                        // colour of each theme.
                        Color(
                            if (when (DarkThemeSettings.themeMode.value) {
                                    "dark" -> true
                                    "light" -> false
                                    else -> DarkThemeSettings.systemDarkTheme.value
                                }
                            ) 0xFF1F1E1D else 0xFFF7F5F2
                        )
                    }).clickable(role = Role.Checkbox, onClick = {
                    screenHost.toggleTopic(topic.id, selected, selectedTopics, selectedIndex)
                }).padding(start = 13.dp, top = 10.dp, end = 13.dp, bottom = 10.dp)
                .semantics { this.selected = selected }
                .testTag("topic-${topic.id}"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only selected chips get the 16dp icon and the 6dp gap, so toggling a chip changes
            // its width by 22dp and can move chips onto another line.
            if (selected) {
                // The icon has no description because selection is already exposed through the
                // selected semantics and the checkbox role.
                Icon(
                    imageVector = IconSet.check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (when (DarkThemeSettings.themeMode.value) {
                            "dark" -> true
                            "light" -> false
                            else -> DarkThemeSettings.systemDarkTheme.value
                        }
                    ) {
                        // The icon tint matches the selected label colour set below, so the icon
                        // and the text read as one unit.
                        Color(0xFF141414)
                    } else {
                        Color.White
                    },
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Text(
                text = topic.name,
                style = CommunityComposables.labelTextStyle().copy(
                    color = if (selected) {
                        if (when (DarkThemeSettings.themeMode.value) {
                                "dark" -> true
                                "light" -> false
                                else -> DarkThemeSettings.systemDarkTheme.value
                            }
                        ) {
                            Color(0xFF141414)
                        } else {
                            Color.White
                        }
                    } else {
                        // Unselected text uses the same colours as a selected chip's fill, so a
                        // chip's text and fill colours swap roles when its selection changes.
                        if (when (DarkThemeSettings.themeMode.value) {
                                "dark" -> true
                                "light" -> false
                                else -> DarkThemeSettings.systemDarkTheme.value
                            }
                        ) {
                            Color(0xFFEDEBE7)
                        } else {
                            Color(0xFF111111)
                        }
                    }, fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
