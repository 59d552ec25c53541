/*
 * Chooses the screen background from the theme mode and a tone choice: the paper tone applies only
 * when the resolved theme is light, otherwise the colour is near-black when dark and white when
 * light.
 */
package app.feed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

object PaperTheme {
    var prefs: SharedPreferences? = null
    val tone: MutableState<String> = mutableStateOf("white")
    val lightBackground: Color = Color(0xFFF7F1E3)

    fun isPaperTheme(): Boolean {
        val mode = DarkThemeSettings.themeMode.value
        // Any mode other than dark or light follows the system setting.
        val dark = when (mode) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.systemDark.value
        }
        return !dark && tone.value == "paper"
    }

    fun getBackgroundColor(): Color {
        if (isPaperTheme()) return lightBackground
        val mode = DarkThemeSettings.themeMode.value
        val dark = when (mode) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.systemDark.value
        }
        return if (dark) Color(0xFF141414)
        else Color.White
    }
}
