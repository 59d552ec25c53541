// R8 merged statics of class u5.a_2 that the decompiled code uses. The kotlin.ranges members (q, r, e0) are joined
// to the real stdlib here; the class also holds members of other libraries (A: Glance cornerRadius, a: a Compose
// composable, j: okio buffer), which belong with those libraries' names.
@file:Suppress("ClassName", "FunctionName", "unused")

package u5

object a_2 {
    /** coerceIn(Float). */
    @JvmStatic fun q(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** coerceIn(Int). */
    @JvmStatic fun r(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    /** Glance GlanceModifier.cornerRadius(radius.dp) (glance-appwidget 1.1.1). */
    @JvmStatic fun A(modifier: androidx.glance.GlanceModifier, radius: Float): androidx.glance.GlanceModifier =
        glanceCornerRadius(modifier, radius)

    /** until(Int). */
    @JvmStatic fun e0(start: Int, endExclusive: Int): IntRange = start until endExclusive
}
