// CommunityComposables' palette as Typography.java reads it: static getters of packed Color bits (the Kotlin
// getters return Color, whose mangled JVM names Java can't call), forwarding to app.feed's theme code.
package app.theme

object CommunityComposables {
    @JvmStatic fun isDarkTheme(): Boolean = app.feed.CommunityComposables.isDarkTheme()
    @JvmStatic fun getSecondaryColor(): Long = app.feed.CommunityComposables.getSecondaryColor().value.toLong()
    /** The ink colour (the strongest text). */
    @JvmStatic fun getBackgroundColor(): Long = app.feed.CommunityComposables.getBackgroundColor().value.toLong()
    @JvmStatic fun getCardColor(): Long = app.feed.getCardColor().value.toLong()
    @JvmStatic fun getLabelColor(): Long = app.feed.getLabelColor().value.toLong()
    @JvmStatic fun getAccentColor(): Long = app.feed.CommunityComposables.getAccentColor().value.toLong()
    /** The hairline colour (outline). */
    @JvmStatic fun getMutedColor2(): Long = app.feed.getMutedColor2().value.toLong()
    /** The raised-surface colour (surfaceContainerHigh/Highest). */
    @JvmStatic fun getAccentColor2(): Long = app.feed.getLabelColor().value.toLong()
}
