// The widgets' R8-merged composable lambdas in package screens (WidgetViews' placeholder slots and a restart lambda), written from their callers.
package screens

import android.content.Context
import androidx.compose.runtime.Composer
import app.widget.ui.WidgetViews

/**
 * An empty slot body: WidgetViews.placeholderSecond (kind 21) fills the one-pixel divider box above a story
 * row, which draws only its background. Kinds 20 and 22 are built the same way and have no other user.
 */
class PlaceholderContent(val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

/** Restart lambda of WidgetViews.renderSurfacePlaceholder: draws it again with the caller's flags. */
class SurfacePlaceholderRestart(
    val context: Context, val text: String, val hasItems: Boolean, val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        WidgetViews.renderSurfacePlaceholder(context, text, hasItems, composer, p0.d_2.d0(changed or 1), defaults)
}
