// RouteHandler: the list-screen pieces its callers name; sectionHeader is written from app.news.ui.ScreenLambda kind 9.
package app.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object RouteHandler {
    /** A section title with a text action at its end ("Recent" … "Clear"). */
    @JvmStatic
    @Composable
    @JvmName("sectionHeaderContent")
    fun sectionHeader(title: String, action: String, onAction: () -> Unit) {
        Row(StoryComponents.horizontalPadding(Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            StoryComponents.sectionHeader(title, Modifier.weight(1f))
            TextButton(onAction) { Text(action) }
        }
    }

    @JvmStatic
    fun sectionHeader(title: String, action: String, onAction: () -> Unit, composer: Composer, changed: Int, default: Int) =
        runWith(composer) { sectionHeader(title, action, onAction) }
}
