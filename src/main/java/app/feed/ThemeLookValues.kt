// The same look read as bare values (no call) by some screens; each hands on to ThemeLook.kt / the existing theme code.
package app.feed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Block
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A getter, so each read returns ThemeSettings' own state; setting its value changes the mode
 * everywhere that reads it.
 */
val themeMode: MutableState<String> get() = ThemeSettings.themeMode
val systemDarkTheme: MutableState<Boolean> get() = ThemeSettings.systemDarkTheme

// Text styles.
val bodyStyle: TextStyle get() = bodyStyle()
/**
 * The getter calls the top-level function of the same name, not itself, so it does not recurse;
 * the same holds for the lines below.
 */
val titleStyle: TextStyle get() = titleStyle()
val headlineStyle: TextStyle get() = ActionComposables.headlineStyle
val sectionTitleStyle: TextStyle get() = ActionComposables.headlineStyle
val labelStyle: TextStyle get() = labelStyle()
val labelTextStyle: TextStyle get() = labelTextStyle()
val subtitleTextStyle: TextStyle get() = subtitleTextStyle()
val captionStyle: TextStyle get() = captionStyle()
/**
 * Footnotes take the subtitle style, so they change with it.
 */
val footnoteStyle: TextStyle get() = subtitleTextStyle()
val urlStyle: TextStyle get() = captionStyle()

// Colours.
val accentColor: Color get() = accentColor()
val accentContainerColor: Color get() = accentContainerColor()
val accent: Color get() = accentColor()
val accentSoft: Color get() = accentContainerColor()
val linkColor: Color get() = accentColor()
/**
 * Danger and link colours are both the accent.
 */
val dangerColor: Color get() = accentColor()
val onAccentColor: Color get() = Color.White
val mutedColor: Color get() = getMutedColor()
/**
 * The hairline colour is the one the dividers use.
 */
val hairlineColor: Color get() = ActionComposables.mutedColorLong
val pillBackground: Color get() = getLabelColor()
/**
 * Pills and muted containers share getLabelColor().
 */
val mutedContainerColor: Color get() = getLabelColor()
/**
 * Unlike the getters, this shape is built once and shared: 12dp corners.
 */
val pillShape: Shape = RoundedCornerShape(12.dp)

// The outbound-link gate's badge: a blocked link or a link that leaves the app.
val blockedIcon: ImageVector get() = Icons.Outlined.Block
/**
 * Auto-mirrored, so it flips in right-to-left layouts.
 */
val leaveIcon: ImageVector get() = Icons.AutoMirrored.Outlined.OpenInNew
