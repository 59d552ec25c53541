// R8 names in package e3 that the decompiled code uses (an R8-merged class of statics from kotlin-stdlib and glance
// 1.1.1's size modifiers), joined to the real libraries.
package e3

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width

object d_2 {
    /** listOf(vararg elements) (R8 passes the vararg array). */
    @JvmStatic
    fun <T> M(elements: Array<out T>): List<T> = listOf(*elements)

    /** mutableListOf(a, b). */
    @JvmStatic
    fun <T> P(a: T, b: T): MutableList<T> = mutableListOf(a, b)

    /** GlanceModifier.fillMaxSize(). */
    @JvmStatic
    fun s(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    /** GlanceModifier.fillMaxWidth(). */
    @JvmStatic
    fun t(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()

    /** GlanceModifier.height(height.dp). */
    @JvmStatic
    fun E(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.height(height.dp)

    /** The same with a whole-dp value (the decompiled callers write some dp floats as Int literals). */
    @JvmStatic
    fun E(modifier: GlanceModifier, height: Int): GlanceModifier = E(modifier, height.toFloat())

    /** GlanceModifier.width(width.dp) on the empty modifier. */
    @JvmStatic
    fun d0(width: Float): GlanceModifier = GlanceModifier.width(width.dp)

    /** The same with a whole-dp value. */
    @JvmStatic
    fun d0(width: Int): GlanceModifier = d0(width.toFloat())
}
