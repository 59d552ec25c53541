// The app's colours, text styles and paddings under the bare names the screens call, handed on to
// CommunityComposables / ActionComposables (the palette and styles the theme code already holds).
package app.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Dark or light: isDarkTheme() in ContactScreenKt.kt (an explicit "dark"/"light" mode wins, anything
// else follows the system night mode), the same rule as CommunityComposables.isDarkTheme().

// Text styles.
fun defaultTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun bodyStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun bodyTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun displayTextStyle(): TextStyle = CommunityComposables.displayTextStyle()
fun getDisplayStyle(): TextStyle = CommunityComposables.displayTextStyle()
fun headlineTextStyle(): TextStyle = CommunityComposables.headlineTextStyle()
fun headingStyle(): TextStyle = CommunityComposables.headlineTextStyle()
fun titleTextStyle(): TextStyle = CommunityComposables.titleTextStyle()
fun titleStyle(): TextStyle = CommunityComposables.titleTextStyle()
fun storyTitleTextStyle(): TextStyle = ActionComposables.titleStyle
fun subtitleTextStyle(): TextStyle = CommunityComposables.subtitleTextStyle()
fun subtitleStyle(): TextStyle = CommunityComposables.subtitleTextStyle()
fun labelTextStyle(): TextStyle = CommunityComposables.labelTextStyle()
fun labelStyle(): TextStyle = CommunityComposables.labelTextStyle()
/** Small muted text (ActionComposables' "small muted text style"). */
fun captionStyle(): TextStyle = ActionComposables.mutedColor

// Colours.
fun getBackgroundColor(): Color = CommunityComposables.getBackgroundColor()
fun getSecondaryColor(): Color = CommunityComposables.getSecondaryColor()
fun getMutedColor(): Color = CommunityComposables.getMutedColor()
fun getAccentColor(): Color = CommunityComposables.getAccentColor()
/** Ink: the strongest text colour (EDEBE7 on dark, 111111 on light). */
fun primaryTextColor(): Color = CommunityComposables.getBackgroundColor()
fun textPrimaryColor(): Color = CommunityComposables.getBackgroundColor()
fun headingColor(): Color = CommunityComposables.getBackgroundColor()
fun textSecondaryColor(): Color = CommunityComposables.getSecondaryColor()
fun mutedColor(): Color = CommunityComposables.getMutedColor()
fun mutedTextColor(): Color = CommunityComposables.getMutedColor()
/** Hairline: dividers, tracks and sheet handles (2F2E2C on dark, E3E0DC on light). */
fun getMutedColor2(): Color = ActionComposables.mutedColorLong
fun dividerColor(): Color = ActionComposables.mutedColorLong
fun trackColor(): Color = ActionComposables.mutedColorLong
fun progressTrackColor(): Color = ActionComposables.mutedColorLong
/** The bottom bar's ground: the page colour (141414 on dark, white on light), under the accent of the selected tab. */
fun barColor(): Color = getCardColor()
fun getSelectedColor(): Color = accentColor()
fun errorTextColor(): Color = accentColor()
fun bannerColor(): Color = accentContainerColor()
fun bannerIconColor(): Color = accentColor()
fun cardColor(): Color = getCardColor()
fun cardBackgroundColor(): Color = getCardColor()
fun faintColor(): Color = Color(if (isDarkTheme()) 0xFF5A5753 else 0xFFB5B5B5)

// Paddings: screens keep 16dp at both sides.
fun Modifier.screenPadding(): Modifier = padding(horizontal = 16.dp)
fun Modifier.pagePadding(): Modifier = padding(horizontal = 16.dp)
fun screenPadding(extra: PaddingValues): Modifier = Modifier.screenPadding().padding(extra)

/** A full-width hairline between rows, in the hairline colour. */
@androidx.compose.runtime.Composable
fun HairlineDivider(modifier: Modifier = Modifier) {
    androidx.compose.material3.HorizontalDivider(modifier, thickness = 1.dp, color = dividerColor())
}
