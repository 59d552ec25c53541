// The app's outer frame: a full-size box in the theme's background (PlanSectionContent kind 1) under the system bars,
// whose icons follow the navigator's chrome state (ThemedContent).
package app.feed

import android.app.Activity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** lightBars true draws dark status and navigation bar icons, for a light page behind them. */
@Composable
fun AppFrame(lightBars: Boolean, content: @Composable () -> Unit) = PlanSectionContent(1, content, lightBars)()

/** The frame box's content: sets the bar icons (lightBars), then draws the content. */
class ThemedContent(private val lightBars: Boolean, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val view = LocalView.current
        if (!view.isInEditMode) {
            SideEffect {
                val window = (view.context as? Activity)?.window ?: return@SideEffect
                val controller = WindowCompat.getInsetsController(window, view)
                controller.isAppearanceLightStatusBars = lightBars
                controller.isAppearanceLightNavigationBars = lightBars
            }
        }
        content()
    }
}
