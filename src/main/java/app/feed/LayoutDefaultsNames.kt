// The names under which the decompiled code reads the LayoutDefaults.kt file facade (its breakpoints and AdaptiveLayout), joined to that file.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object LayoutDefaults {
    // size and widthSmall are read only so that the facade (and its composition locals) is initialised; the
    // compiled code keeps a Dp as its float, which is what Java reads.
    @JvmField val size: Float = expandedBreakpoint.value
    @JvmField val widthSmall: Float = compactBreakpoint.value
    /** Below this width the content fills the screen (BoxWithConstraintsContent). */
    val widthMedium: Dp = mediumBreakpoint
    /** The centred column's width from widthMedium up. */
    val contentWidth: Dp = compactBreakpoint

    /** AdaptiveLayout(content); Java calls it as BannerSection(content, composer, changed). */
    @JvmStatic
    @Composable
    fun BannerSection(content: @Composable () -> Unit) = AdaptiveLayout(content)
}
