// The names under which the decompiled code reads the LayoutDefaults.kt file facade (its breakpoints and AdaptiveLayout), joined to that file.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object LayoutDefaults {
    /** Read only so that the facade (and its composition locals) is initialised. */
    @JvmField val size: Dp = expandedBreakpoint
    @JvmField val widthSmall: Dp = compactBreakpoint
    /** Below this width the content fills the screen (BoxWithConstraintsContent). */
    @JvmField val widthMedium: Dp = mediumBreakpoint
    /** The centred column's width from widthMedium up. */
    @JvmField val contentWidth: Dp = compactBreakpoint

    /** AdaptiveLayout(content); Java calls it as BannerSection(content, composer, changed). */
    @JvmStatic
    @Composable
    fun BannerSection(content: @Composable () -> Unit) = AdaptiveLayout(content)
}
