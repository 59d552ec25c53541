// Made-up names of androidx.compose.ui.graphics.drawscope (DrawScope, Stroke) that the decompiled code uses, joined to the
// real library. Colors, offsets and sizes travel as packed longs; `mask` is the default-argument mask of the real call.
package draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import h1.a

typealias DrawArea = DrawScope

/** DrawScope.size as its packed value. */
fun DrawScope.size(): Long = size.a

/** Dp.toPx() for a dp value. */
fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

private fun color(packed: Long) = Color(packed.toULong())
private fun offset(packed: Long) = h1.c_2(packed)
private fun cap(value: Int) = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}
private fun join(value: Int) = when (value) {
    1 -> StrokeJoin.Round
    2 -> StrokeJoin.Bevel
    else -> StrokeJoin.Miter
}

/** drawLine(color, start, end, strokeWidth, cap, pathEffect) with the rest defaulted. */
fun DrawScope.Companion.drawLine(
    scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int,
) = scope.drawLine(
    color(color), offset(start), offset(end),
    strokeWidth = if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
    cap = if (mask and 16 != 0) Stroke.DefaultCap else cap(cap),
    pathEffect = if (mask and 32 != 0) null else pathEffect,
)

/** drawPath(path, color, alpha, style) with the rest defaulted. */
fun DrawScope.Companion.drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path, color(color),
        alpha = if (mask and 4 != 0) 1.0f else alpha,
        style = if (mask and 8 != 0 || style == null) Fill else style,
    )

/** drawCircle(color, radius, center, style) with the rest defaulted. */
fun DrawScope.Companion.drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        color(color),
        radius = if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        center = if (mask and 4 != 0) scope.center else offset(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
    )

/** Stroke(width, miter, cap, join, pathEffect) with the defaults that the mask asks for. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = if (mask and 1 != 0) 0.0f else width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else cap(cap),
    join = if (mask and 8 != 0) Stroke.DefaultJoin else join(join),
    pathEffect = if (mask and 16 != 0) null else pathEffect,
)
