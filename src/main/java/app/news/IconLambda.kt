/*
 * Implements one single-argument function whose behavior depends on kind. Kind 0 tests a Pair
 * whose second element is a JSONObject and returns a Boolean. Every other kind draws a small
 * figure in color on the DrawArea it receives and returns Unit. Arguments are cast without checks,
 * so a mismatched argument throws ClassCastException.
 */
package app.news

import draw.DrawArea
import draw.StrokeStyle
import geometry.Sizes
import graphics.Effects
import graphics.Paths
import org.json.JSONObject
import points.Offsets
import draw.size
import draw.toPx
import draw.drawLine
import draw.drawPath
import draw.drawCircle

class IconLambda(
    val color: Long,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val pair = p1 as Pair<*, *>
                // Here color serves as a threshold. optLong gives 0 when "at" is missing or not
                // numeric, so such entries pass only if color is 0 or less.
                return (pair.second as JSONObject).optLong("at") >= color
            }
            1 -> {
                val area = p1 as DrawArea
                // This is a dashed horizontal line at y 0.5 across the full width, with dashes 1
                // on and 2 off, each passed through toPx.
                val start = Offsets.pack(0f, 0.5f)
                val end = Offsets.pack(Sizes.width(area.size()), 0.5f)
                val one = 1f
                val strokeWidth = area.toPx(one)
                val effect = Effects.dashed(floatArrayOf(area.toPx(one), area.toPx(2f)))
                DrawArea.drawLine(area, color, start, end, strokeWidth, 0, effect, 464)
                return unit
            }
            2 -> {
                val area = p1 as DrawArea
                // The inset is 36% of the height. The top edge runs from the inset to the right
                // side, and the bottom edge runs from the left side to width minus inset. For a
                // 100 by 50 area the corners are (18,0), (100,0), (82,50) and (0,50).
                val inset = Sizes.height(area.size()) * 0.36f
                val path = Paths.create()
                path.moveTo(inset, 0.0f)
                path.lineTo(Sizes.width(area.size()), 0f)
                path.lineTo(Sizes.width(area.size()) - inset, Sizes.height(area.size()))
                path.lineTo(0f, Sizes.height(area.size()))
                path.close()
                DrawArea.drawPath(area, path, color, 0f, null, 60)
                return unit
            }
            3 -> {
                val area = p1 as DrawArea
                val strokeWidth = area.toPx(1.5f)
                val effect = Effects.dashed(floatArrayOf(area.toPx(2f), area.toPx(3f)))
                val stroke = StrokeStyle(strokeWidth, 0f, 0, 0, effect, 14)
                DrawArea.drawCircle(area, color, 0f, 0L, stroke, 110)
                return unit
            }
            4 -> {
                val area = p1 as DrawArea
                val strokeWidth = area.toPx(1.6f)
                val width = Sizes.width(area.size())
                val height = Sizes.height(area.size())
                val two = 2f
                val centerX = width / two
                val top = Offsets.pack(centerX, 0f)
                // Ending half a stroke above the bottom keeps the shaft's end inside the area.
                // With height 20 and stroke 2, it ends at y 19.
                val bottomY = height - strokeWidth / two
                val bottom = Offsets.pack(centerX, bottomY)
                val lineColor = color
                DrawArea.drawLine(area, lineColor, top, bottom, strokeWidth, 1, null, 480)
                // Both arms start at 58% of the height, 18% in from each side, and meet the
                // shaft's end, which forms a downward arrow.
                val armY = height * 0.58f
                DrawArea.drawLine(area, lineColor, Offsets.pack(0.18f * width, armY), Offsets.pack(centerX, bottomY), strokeWidth, 1, null, 480)
                DrawArea.drawLine(area, lineColor, Offsets.pack(width * 0.82f, armY), Offsets.pack(centerX, bottomY), strokeWidth, 1, null, 480)
                return unit
            }
            else -> {
                val area = p1 as DrawArea
                val minSide = Sizes.minDimension(area.size())
                val two = 2f
                // The radius is pulled in by toPx(1), and the stroke width is toPx(2). With
                // toPx(1)=3 and toPx(2)=6, minSide 48 gives radius 21, and the stroke reaches 24,
                // which is half the short side.
                val radius = minSide / two - area.toPx(1f)
                val strokeWidth = area.toPx(two)
                val effect = Effects.dashed(floatArrayOf(area.toPx(two), area.toPx(3f)))
                val stroke = StrokeStyle(strokeWidth, 0f, 0, 0, effect, 14)
                DrawArea.drawCircle(area, color, radius, 0L, stroke, 108)
                return unit
            }
        }
    }
}
