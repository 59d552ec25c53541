// The app's look settings under the names the screens use, handed on to ThemeHelper's states.
package app.feed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * mode/themeMode/autoTheme: "auto", "light" or "dark" (ThemeHelper.themeMode, persisted under "mode"
 * in prefs); systemDark/darkMode/systemDarkTheme: the system night mode (ThemeHelper.darkMode).
 */
object ThemeSettings {
    val mode: MutableState<String> get() = ThemeHelper.themeMode
    val themeMode: MutableState<String> get() = ThemeHelper.themeMode
    val autoTheme: MutableState<String> get() = ThemeHelper.themeMode
    val systemDark: MutableState<Boolean> get() = ThemeHelper.darkMode
    val darkMode: MutableState<Boolean> get() = ThemeHelper.darkMode
    val systemDarkTheme: MutableState<Boolean> get() = ThemeHelper.darkMode
    var prefs: SharedPreferences?
        get() = ThemeHelper.prefs
        set(value) { ThemeHelper.prefs = value }

    /** An explicit "dark" or "light" mode wins; any other mode follows the system. */
    val isDark: Boolean
        get() = when (mode.value) {
            "dark" -> true
            "light" -> false
            else -> systemDark.value
        }
}

typealias DarkThemeSettings = ThemeSettings
typealias ThemeState = ThemeSettings
typealias ThemeMode = ThemeSettings
typealias ThemePreferences = ThemeSettings
typealias ThemePrefs = ThemeSettings
