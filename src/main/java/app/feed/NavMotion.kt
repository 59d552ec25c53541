// The app's navigation-transition helpers that MappingFunction kinds 0 to 3 call, written from those callers.
package app.feed

import androidx.compose.animation.core.Easing
import androidx.navigation.NavBackStackEntry

object NavMotion {
    /** True when the entry is one of the five top-level tabs (see topLevelTabs in PullRefresh.kt). */
    fun isTopLevel(entry: NavBackStackEntry): Boolean = entry.isTopLevel()

    /** The curve of the longer slides between a tab and a pushed screen; the app's own pull curve. */
    val easing: Easing = pullEasing
}
