/*
 * Builds a Compose text label for a subject's break or visibility toggle, choosing the wording
 * from kind and isBreak and the colour from the theme: an explicit "dark" or "light" theme mode
 * wins, and any other value falls back to the separate dark-mode flag.
 */
package app.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class BreakTitleText(private val isBreak: Boolean, private val subject: String, private val kind: Int) {
    @Composable
    internal fun Content() {
        // Kind 0 gives the week-off wording; every other kind gives show or hide wording, with
        // isBreak picking the first branch in each.
        val str = if (kind == 0) {
            if (this.isBreak)
                "End the break from " + this.subject
            else
                "Take a week off " + this.subject
        } else {
            if (this.isBreak)
                "Show stories about " + this.subject
            else
                "Hide stories about " + this.subject
        }

        val textStyle: TextStyle = defaultTextStyle()
        val darkMode = when (ThemeHelper.themeMode.value) {
            "dark" -> true
            "light" -> false
            else -> (ThemeHelper.darkMode.value)
        }

        Text(
            text = str,
            style = textStyle.copy(
                color = Color(if (darkMode) 4293782503L else 4279308561L)
            )
        )
    }
}
