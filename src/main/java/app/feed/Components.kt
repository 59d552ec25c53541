// Components as SecuritySettingsScreen and ScreenContentLambda2 name them: the same shared pieces as StoryComponents (padding, header, info line, divider, body style).
package app.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

object Components {
    @JvmStatic fun screenPadding(modifier: Modifier): Modifier = StoryComponents.screenPadding(modifier)

    @JvmStatic fun bodyTextStyle(): TextStyle = app.feed.bodyTextStyle()

    fun SectionHeader(title: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        StoryComponents.sectionHeader(title, modifier, composer, changed, default)

    fun ListDivider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        StoryComponents.divider(modifier, color, composer, changed, default)

    /** A line of explanation in the muted colour (colours of 0 mean the theme's). */
    fun InfoText(text: String, color: Long, background: Long, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        val c = if ((default and 2) != 0 || color == 0L) mutedColor() else Color(color.toULong())
        Text(text, Modifier.padding(vertical = 8.dp), style = app.feed.bodyTextStyle().copy(color = c))
    }
}
