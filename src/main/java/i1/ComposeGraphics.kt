// R8 names of androidx.compose.ui.graphics (Color, Path, Matrix, GraphicsLayerScope, TransformOrigin, RectangleShape)
// that the decompiled code uses, joined to the real library. Colors travel as packed longs (Color.value's bits).
package i1

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.setFrom

typealias w_2 = Color
typealias k_2 = AndroidPath
typealias l0_2 = Path
typealias p0_2 = GraphicsLayerScope
typealias v0_2 = TransformOrigin

/** Color(value) from its packed bits. */
fun w_2(packed: Number): Color = Color(packed.toLong().toULong())

/** Color.value as packed bits. */
val Color.a: Long get() = value.toLong()

/** Color statics: b = Black, c = White, b(alpha, color) = copy(alpha = alpha). */
object Colors {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

val Color.Companion.b: Long get() = Colors.b
val Color.Companion.c: Long get() = Colors.c
fun Color.Companion.b(alpha: Float, color: Long): Long = Colors.b(alpha, color)
fun Color.Companion.b(alpha: Float, color: Color): Long = Colors.b(alpha, color.value.toLong())

/** R8-merged statics: d = Color(argb) as packed bits, a = RectangleShape, t = Matrix.setFrom(android Matrix). */
object n0_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun t(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
}

/** Matrix statics: a() = the values of a new identity Matrix(). */
object g0_2 {
    @JvmStatic
    fun a(): FloatArray = Matrix().values
}

// AndroidPath members: f = moveTo, e = lineTo, c = close.
fun AndroidPath.f(x: Float, y: Float) = moveTo(x, y)
fun AndroidPath.e(x: Float, y: Float) = lineTo(x, y)
fun AndroidPath.c() = close()

// GraphicsLayerScope setters: c = alpha, g = scaleX, h = scaleY, l = transformOrigin (packed).
fun GraphicsLayerScope.c(value: Float) { alpha = value }
fun GraphicsLayerScope.g(value: Float) { scaleX = value }
fun GraphicsLayerScope.h(value: Float) { scaleY = value }
fun GraphicsLayerScope.l(packed: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** TransformOrigin.packedValue. */
val TransformOrigin.a: Long
    get() = (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
