package app.news

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import org.json.JSONObject

class ProgressFunction(val kind: Int, val value: Long, val captured: Any?) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // maps an id key to (name, until) while "until" lies after the given time
                val json = captured as JSONObject
                val key = obj as String
                val entry = json.optJSONObject(key) ?: return null
                val id = key.toIntOrNull() ?: return null
                val until = entry.optLong("until")
                // An until equal to value is rejected too, so value 1000 with until 1000 gives
                // null.
                if (until <= value) return null
                id to (entry.optString("name") to until)
            }
            else -> {
                // underline at the bottom edge, dashed for the "single" style
                val style = captured as String
                with(obj as DrawScope) {
                    val y = size.height - 1.dp.toPx()
                    val stroke = 2.dp.toPx()
                    // The Long's bits are used as Compose's packed color value.
                    val color = Color(value.toULong())
                    if (style == "single") {
                        drawLine(
                            color, Offset(0f, y), Offset(size.width, y), strokeWidth = stroke,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 2.5.dp.toPx()))
                        )
                    } else {
                        drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth = stroke)
                    }
                }
                Unit
            }
        }
    }
}
