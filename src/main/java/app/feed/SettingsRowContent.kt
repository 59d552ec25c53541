/*
 * Renders the body of one settings row chosen by an integer type, reading its text from a JSON
 * payload. Type 0 shows a struck-through old value above a semibold new value. Types 1 and 2 show
 * a single string in colours that depend on the theme, and type 2 is muted and struck through. Any
 * other type hands the payload to AppScreens.showBudgetStop.
 */
package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.news.optStringOrEmpty
import org.json.JSONObject

internal class SettingsRowContent(
    private val type: Int,
    private val payload: JSONObject
) {
    @Composable
    fun Render() {
        when (type) {
            0 -> {
                Text(
                    payload.optStringOrEmpty("from"),
                    style = ActionComposables.defaultTextStyle().copy(
                        color = ActionComposables.mutedTextColor(),
                        textDecoration = TextDecoration.LineThrough
                    )
                )
                val s = payload.optStringOrEmpty("to")
                // The top padding separates the new value from the struck-through old value above
                // it.
                Text(
                    s,
                    Modifier.padding(top = 4.dp),
                    style = ActionComposables.defaultTextStyle().copy(
                        color = ActionComposables.primaryTextColor(),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            1 -> {
                val s = payload.optStringOrEmpty("s")
                val mode = DarkThemeSettings.themeMode.value
                // Darkness is resolved the same way as in PaperTheme: an explicit dark or light
                // mode wins, and any other mode follows the system flag.
                val dark = when (mode) {
                    "dark" -> true
                    "light" -> false
                    else -> DarkThemeSettings.systemDark.value
                }
                Text(
                    s,
                    style = ActionComposables.defaultTextStyle().copy(
                        color = Color(if (dark) 0xFFEDEBE7 else 0xFF111111)
                    )
                )
            }
            2 -> {
                val s = payload.optStringOrEmpty("s")
                val mode = DarkThemeSettings.themeMode.value
                // Muted colour: a lighter grey on dark backgrounds and a mid grey on light ones.
                val dark = when (mode) {
                    "dark" -> true
                    "light" -> false
                    else -> DarkThemeSettings.systemDark.value
                }
                Text(
                    s,
                    style = ActionComposables.defaultTextStyle().copy(
                        color = Color(if (dark) 0xFF9B9893 else 0xFF6B6B6B),
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }
            // Type 3 and every unmatched type, including negative ones, go to showBudgetStop.
            3 -> AppScreens.showBudgetStop(payload)
            else -> AppScreens.showBudgetStop(payload)
        }
    }
}
