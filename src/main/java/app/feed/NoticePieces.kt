// Overloads RouteContinuation calls: a notice without a close action (in given colours), the main action button,
// and the divider with a modifier.
package app.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** A notice that stays on screen (no close action), in the banner colours unless given. */
@Composable
fun NoticeBanner(message: String, background: Color = ThemeTokens.bannerBackground(), color: Color = ThemeTokens.bannerForeground()) =
    noticeBox(message, background, color)

/** The screen's main action as a filled button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(onClick, modifier.testTag("primary-button"), enabled) { Text(text) }
}

@Composable
fun SectionDivider(modifier: Modifier) = StoryComponents.divider(modifier)

/** The full-width action button of ActionComposables' screens (StoryComponents.ActionButton). */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
    StoryComponents.ActionButton(text, onClick, modifier, enabled, loading)
