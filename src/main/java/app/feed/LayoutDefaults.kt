/*
 * Holds width breakpoints and composition locals for the feed layout, a full-size adaptive
 * container, and a modifier that tints the highlighted item. AdaptiveLayout measures the available
 * space with BoxWithConstraints and hands the navigator and content to AdaptiveLayoutContent;
 * highlighted compares an item id with LocalHighlightedId.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.DefaultValueFactory

val compactBreakpoint = 700.dp
val mediumBreakpoint = 760.dp
val expandedBreakpoint = 900.dp

/**
 * Defaults come from DefaultValueFactory; highlighted casts this value to Number, so any provided
 * value must be numeric.
 */
val LocalHighlightedId: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DefaultValueFactory(12))
val LocalLayoutValue: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(DefaultValueFactory(13))

@Composable
fun AdaptiveLayout(content: @Composable () -> Unit) {
    val navigator = LocalAppNavigator.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The BoxWithConstraints scope is passed to the AdaptiveLayoutContent instance so it can
        // read the measured constraints.
        AdaptiveLayoutContent(navigator, 1, content)(this)
    }
}

// Tints the background when this item is the highlighted one; id 0 is never highlighted
@Composable
fun Modifier.highlighted(id: Int): Modifier {
    if ((LocalHighlightedId.current as Number).toInt() == id && id != 0) {
        val darkOption = DarkThemeSettings.themeMode.value
        val isDark = when (darkOption) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.systemDark.value
        }
        // For example, themeMode "light" gives the pale tint; the rectangular shape fills the
        // item's whole bounds.
        return background(Color(if (isDark) 0xFF1F1E1D else 0xFFF7F5F2), RectangleShape)
    }
    return this
}
