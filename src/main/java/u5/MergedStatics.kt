// R8 merged statics of class u5.a_2 that the decompiled code uses, joined to the real libraries: kotlin.ranges
// (q, r, e0), Glance (A: cornerRadius) and okio (j: buffer). The class also holds a Compose composable `a`
// (app.offline.MultiCaseLambda kind 9) that belongs with the Compose names.
@file:Suppress("ClassName", "FunctionName", "unused")

package u5

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import okio.BufferedSink
import okio.Sink
import okio.buffer

object a_2 {
    /** coerceIn(Float). */
    @JvmStatic fun q(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** coerceIn(Int). */
    @JvmStatic fun r(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    /** until(Int). */
    @JvmStatic fun e0(start: Int, endExclusive: Int): IntRange = start until endExclusive

    /** GlanceModifier.cornerRadius(radius), the radius in dp. */
    @JvmStatic fun A(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** okio's Sink.buffer(). */
    @JvmStatic fun j(sink: Sink): BufferedSink = sink.buffer()
}
