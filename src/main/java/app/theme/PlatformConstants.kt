// The theme names the article and community screens import from app.theme, handed on to app.feed's theme code.
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.feed.ActionComposables
import app.feed.Typography

/** Font weights of labels and headlines. */
object PlatformConstants {
    fun labelWeight(): FontWeight = FontWeight.SemiBold
    /** The fonts' semi-bold (650). */
    fun headlineWeight(): FontWeight = Typography.semiBoldWeight
}

/** Sheets and menus (1C1C1B on dark, white on light). */
fun menuContainerColor(): Color = ActionComposables.accentColorLong
