// R8 merged statics of class a.a_2 that the decompiled code uses. The glance members (j: background, Q:
// actionParametersOf) are joined to glance 1.1.1 here; the class also holds members of other libraries (H, V, e0: Compose foundation scrolling, joined here;
// W: WindowCompat, i: a suspend gesture/coroutine helper), which belong with
// those libraries' names.
package a

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.background
import androidx.glance.unit.ColorProvider

object a_2 {
    /** GlanceModifier.background(colorProvider). */
    @JvmStatic
    fun j(modifier: GlanceModifier, colorProvider: ColorProvider): GlanceModifier = modifier.background(colorProvider)

    /** actionParametersOf(vararg pairs). */
    /** Modifier.horizontalScroll(state). */
    @JvmStatic
    fun H(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.horizontalScroll(state)

    /** Modifier.verticalScroll(state). */
    @JvmStatic
    fun e0(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.verticalScroll(state)

    /** rememberScrollState() with the caller's composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun V(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState {
        val block: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.ScrollState = { androidx.compose.foundation.rememberScrollState() }
        return (block as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.ScrollState)(composer, 0)
    }

    @JvmStatic
    fun Q(vararg pairs: ActionParameters.Pair<out Any>): ActionParameters = actionParametersOf(*pairs)

    /** WindowCompat.setDecorFitsSystemWindows(window, decorFits). */
    @JvmStatic
    fun W(window: android.view.Window, decorFits: Boolean) = androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFits)
}
