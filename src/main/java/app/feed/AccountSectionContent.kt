/*
 * Draws one of three account-section pieces picked by kind, with active switching its text or
 * icon: a headline, a toggle icon tinted for the current theme, or Glance widget text in the muted
 * color.
 */
package app.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text as WidgetText
import androidx.glance.text.TextStyle
import app.widget.ui.WidgetSupport

class AccountSectionContent(private val kind: Int, private val active: Boolean) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(if (active) "Change password" else "Add a password", style = ActionComposables.headlineTextStyle())
            1 -> {
                val iconRes = if (active) AppIcons.toggleOn else AppIcons.toggleOff
                val darkOption = DarkThemeSettings.themeMode.value
                // Theme mode "dark" or "light" forces the choice; any other value follows the
                // system dark flag.
                val isDark = when (darkOption) {
                    "dark" -> true
                    "light" -> false
                    else -> DarkThemeSettings.systemDark.value
                }
                // The icon gets no content description; the tint is light grey in dark theme and
                // dark grey otherwise.
                Icon(iconRes, null, Modifier.size(20.dp), Color(if (isDark) 0xFFCBC8C3 else 0xFF3A3A3A))
            }
            else -> {
                // When not active the text asks the user to sign in; when active it explains how
                // to save stories.
                val message = if (!active) "Sign in to Acme Reader to see your saved stories here." else "Tap the bookmark on any story to keep it here."
                WidgetText(message, style = TextStyle(color = WidgetSupport.mutedTextColor, fontSize = 13.sp))
            }
        }
    }
}
