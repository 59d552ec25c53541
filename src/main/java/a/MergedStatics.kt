// R8 merged statics of class a.a_2 that the decompiled code uses. The glance members (j: background, Q:
// actionParametersOf) are joined to glance 1.1.1 here; the class also holds members of other libraries (H, V, e0:
// Compose foundation window insets, W: WindowCompat, i: a suspend gesture/coroutine helper), which belong with
// those libraries' names.
package a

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
    @JvmStatic
    fun Q(vararg pairs: ActionParameters.Pair<out Any>): ActionParameters = actionParametersOf(*pairs)
}
