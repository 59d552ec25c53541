/*
 * Draws one day's column: a 1dp baseline across the bottom, then a rounded bar rising from it to a
 * height of fraction times the canvas height, drawn in activeColor when the stats' date equals
 * date and in inactiveColor otherwise.
 */
package app.feed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.news.DayStats
import java.time.LocalDate

internal class ProgressBarDrawer(private val fraction: Float, private val config: DayStats, private val baseColor: Color, private val date: LocalDate, private val activeColor: Color, private val inactiveColor: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Days with stories always show at least a 3dp bar.
            var w = size.height * fraction; val m = if (config.stories > 0) 3.dp.toPx() else 0f; if (w < m) w = m
            drawLine(baseColor, Offset(0f, size.height - 0.5f), Offset(size.width, size.height - 0.5f), 1.dp.toPx())
            // The bar is skipped when its height is zero, for example a day with no stories and
            // fraction 0. A fraction of 0.01 on a 100px canvas gives 1px, which is raised to 3dp.
            if (w > 0f) { val r = 2.dp.toPx(); drawRoundRect(if (config.date == date) activeColor else inactiveColor, Offset(0f, size.height - w), Size(size.width, w), CornerRadius(r, r)) }
        }
    }

}
