// The look under the holders the screens name (AppTheme, FeedTheme, ThemeTokens, AppTextStyles,
// ActionComposables./CommunityComposables./FontSettings. members), handed on to ThemeLook.kt and the existing theme code.
package app.feed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** Colours and styles of the search, topics, offline and security screens. */
object AppTheme {
    fun isDark(): Boolean = isDarkTheme()
    fun displayStyle(): TextStyle = displayTextStyle()
    fun headingStyle(): TextStyle = headlineTextStyle()
    fun sectionStyle(): TextStyle = ActionComposables.headlineStyle
    fun bodyStyle(): TextStyle = defaultTextStyle()
    fun subtitleStyle(): TextStyle = subtitleTextStyle()
    fun secondaryStyle(): TextStyle = subtitleTextStyle()
    fun labelStyle(): TextStyle = labelTextStyle()
    fun captionStyle(): TextStyle = app.feed.captionStyle()
    fun inkColor(): Color = primaryTextColor()
    fun textColor(): Color = primaryTextColor()
    fun mutedColor(): Color = getMutedColor()
    fun faintColor(): Color = app.feed.faintColor()
    fun accentColor(): Color = app.feed.accentColor()
    fun surfaceColor(): Color = getLabelColor()
    fun handleColor(): Color = ActionComposables.mutedColorLong
}

/** Colours and styles of the feed's topic and author chips (colours as packed Color.value bits, as its callers pass them). */
object FeedTheme {
    fun titleStyle(): TextStyle = titleTextStyle()
    fun bodyStyle(): TextStyle = defaultTextStyle()
    fun captionStyle(): TextStyle = app.feed.captionStyle()
    fun chipBackground(): Long = getLabelColor().value.toLong()
    fun chipTextColor(): Long = getSecondaryColor().value.toLong()
    fun iconTint(): Long = getMutedColor().value.toLong()
}

/** Colours and styles of the app bar, the link preview and the banner of the main screens. */
object ThemeTokens {
    fun isDark(): Boolean = isDarkTheme()
    /** The page background (white, paper or 141414), so the bar sits flush with the page. */
    fun headerBackground(): Color = PaperTheme.getBackgroundColor()
    fun titleStyle(): TextStyle = titleTextStyle()
    fun bodyStyle(): TextStyle = defaultTextStyle()
    fun dividerColor(): Color = app.feed.dividerColor()
    fun bannerBackground(): Color = accentContainerColor()
    fun bannerForeground(): Color = accentColor()
}

/** Text styles of the profile header. */
object AppTextStyles {
    val headline: TextStyle get() = headlineTextStyle()
    val subtitle: TextStyle get() = subtitleTextStyle()
    val caption: TextStyle get() = captionStyle()
    val body: TextStyle get() = defaultTextStyle()
}

/** The semi-bold weight the fonts are built with (Typography.semiBoldWeight, 650). */
object AppFontWeights {
    val semiBold: FontWeight get() = Typography.semiBoldWeight
    val semiBoldWeight: FontWeight get() = Typography.semiBoldWeight
}

typealias AppTypography = AppFontWeights

// FontSettings' families read as calls.
fun FontSettings.getPrimaryFont(): FontFamily = primaryFont.value
fun FontSettings.getSecondaryFont(): FontFamily = secondaryFont.value

// Styles and colours looked up on ActionComposables (the ones only R8-style callers use return packed Color.value bits).
fun ActionComposables.defaultTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun ActionComposables.bodyStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun ActionComposables.headlineTextStyle(): TextStyle = CommunityComposables.headlineTextStyle()
fun ActionComposables.titleTextStyle(): TextStyle = CommunityComposables.titleTextStyle()
fun ActionComposables.subheadStyle(): TextStyle = CommunityComposables.titleTextStyle()
fun ActionComposables.leadStyle(): TextStyle = CommunityComposables.largeTextStyle()
fun ActionComposables.sectionTitleStyle(): TextStyle = ActionComposables.headlineStyle
fun ActionComposables.subtitleTextStyle(): TextStyle = CommunityComposables.subtitleTextStyle()
fun ActionComposables.subtitleStyle(): TextStyle = CommunityComposables.subtitleTextStyle()
fun ActionComposables.labelTextStyle(): TextStyle = CommunityComposables.labelTextStyle()
fun ActionComposables.labelStyle(): TextStyle = CommunityComposables.labelTextStyle()
fun ActionComposables.getLabelStyle(): TextStyle = CommunityComposables.labelTextStyle()
fun ActionComposables.buttonStyle(): TextStyle = CommunityComposables.labelTextStyle()
fun ActionComposables.captionTextStyle(): TextStyle = CommunityComposables.captionTextStyle()
fun ActionComposables.captionStyle(): TextStyle = ActionComposables.mutedColor
fun ActionComposables.metaStyle(): TextStyle = ActionComposables.mutedColor
fun ActionComposables.getBackgroundColor(): Color = CommunityComposables.getBackgroundColor()
fun ActionComposables.inkColor(): Long = CommunityComposables.getBackgroundColor().value.toLong()
fun ActionComposables.primaryTextColor(): Color = CommunityComposables.getBackgroundColor()
fun ActionComposables.secondaryTextColor(): Color = CommunityComposables.getSecondaryColor()
fun ActionComposables.mutedTextColor(): Color = CommunityComposables.getMutedColor()
fun ActionComposables.getAccentColor(): Color = CommunityComposables.getAccentColor()
fun ActionComposables.accentColor(): Color = app.feed.accentColor()
fun ActionComposables.onAccentColor(): Color = Color.White
fun ActionComposables.inverseTextColor(): Long = Color.White.value.toLong()
fun ActionComposables.getMutedColor2(): Long = ActionComposables.mutedColorLong.value.toLong()
fun ActionComposables.handleColor(): Long = ActionComposables.mutedColorLong.value.toLong()
fun ActionComposables.trackColor(): Color = ActionComposables.mutedColorLong
fun ActionComposables.secondaryButtonColor(): Long = getLabelColor().value.toLong()

// Styles and colours looked up on CommunityComposables.
fun CommunityComposables.bodyStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun CommunityComposables.bodyTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun CommunityComposables.paragraphTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun CommunityComposables.menuTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun CommunityComposables.updateTextStyle(): TextStyle = CommunityComposables.defaultTextStyle()
fun CommunityComposables.titleStyle(): TextStyle = CommunityComposables.titleTextStyle()
fun CommunityComposables.sectionTitleStyle(): TextStyle = ActionComposables.headlineStyle
val CommunityComposables.labelStyle: TextStyle get() = CommunityComposables.labelTextStyle()
fun CommunityComposables.captionStyle(): TextStyle = ActionComposables.mutedColor
fun CommunityComposables.textColor(): Color = CommunityComposables.getBackgroundColor()
fun CommunityComposables.mutedColor(): Color = CommunityComposables.getMutedColor()
fun CommunityComposables.mutedTextColor(): Long = CommunityComposables.getMutedColor().value.toLong()
fun CommunityComposables.accentColor(): Color = app.feed.accentColor()
fun CommunityComposables.headlineAccentColor(): Color = app.feed.accentColor()
fun CommunityComposables.removedTextColor(): Color = app.feed.accentColor()
/** Added words in a story's changes: the green accent, softened. */
fun CommunityComposables.addedHighlightColor(): Color = CommunityComposables.getAccentColor().copy(alpha = 0.18f)
fun CommunityComposables.chipBackground(): Color = getLabelColor()
fun CommunityComposables.chipTextColor(): Color = CommunityComposables.getSecondaryColor()

/** Styles and colours of the reader's route screens (subscribe offer, contents sheet). */
object ReaderStyle {
    fun headline(): TextStyle = headlineTextStyle()
    fun title(): TextStyle = titleTextStyle()
    fun body(): TextStyle = defaultTextStyle()
    fun caption(): TextStyle = captionStyle()
    fun textColor(): Color = primaryTextColor()
    fun accent(): Color = app.feed.accentColor()
    fun accentBackground(): Color = accentContainerColor()
}

/** The topic chips of the contact and topics rows (colours as packed Color.value bits, as its callers pass them). */
object Palette {
    fun chipText(): TextStyle = labelTextStyle()
    /** The chip's text colour (its callers pass it as the colour of the copied style). */
    fun chipTextSize(): Long = FeedTheme.chipTextColor()
    fun chipBackground(): Long = FeedTheme.chipBackground()
}

object Fonts {
    fun headline(): TextStyle = headlineTextStyle()
    fun caption(): TextStyle = captionStyle()
}

object TextStyles {
    fun listItem(): TextStyle = defaultTextStyle()
}

object Styles {
    fun secondaryText(): TextStyle = subtitleTextStyle()
}

/** Text links ("Unfollow", "Share", "Revoke") and their colours. */
val LinkText: TextStyle get() = labelTextStyle()
val AccentColor: Color get() = app.feed.accentColor()
val DangerColor: Color get() = app.feed.accentColor()

/** Site stylesheet fonts (FontSettings.applyFromCss) under the name the feed loader passes. */
fun FontSettings.loadFontsFromCss(css: String) = applyFromCss(css)
