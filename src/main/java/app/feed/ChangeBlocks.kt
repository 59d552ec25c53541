// The blocks of a story's change view (NewsletterScreenLambda: headline, added, removed and changed paragraphs), the
// run-expanding click and the view's snackbar, written from their callers in plain Material3.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** [runWith] for the callers in other packages. */
fun runWithComposer(composer: Composer, content: @Composable () -> Unit) = runWith(composer, content)

/** One block of the change view: its [label] in [color], then its [content]. */
fun FeedContent.changeBlock(label: String, color: Color, content: Any, composer: Composer, changed: Int) = runWith(composer) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(label, style = labelTextStyle().copy(color = color, fontWeight = FontWeight.Bold))
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }
}

fun FeedContent.changeBlock(label: String, color: Long, content: Any, composer: Composer, changed: Int) =
    changeBlock(label, Color(color.toULong()), content, composer, changed)

/** A block's text (the first commit's SettingsRowContent): kind 0 the headline (the old one struck through, then the new), 1 an added paragraph, 2 a removed one (struck through). */
@Suppress("UNUSED_PARAMETER")
fun ParagraphBlockContent(block: JSONObject, kind: Int, flags: Byte): (Composer, Int) -> Unit = { composer, _ -> runWith(composer) { SettingsRowContent(kind, block).Render() } }

/** Opens the run of unchanged paragraphs that starts at [index] (kind 2: the change view's runs). */
class ClickHandler(private val index: Int, private val kind: Int, private val expanded: MutableList<Int>) : () -> Unit {
    override fun invoke() {
        if (!expanded.contains(index)) expanded.add(index)
    }
}

object SnackbarComponents {
    /** The app's snackbar: [message], and an OK action that runs [onAction]. */
    fun appSnackbar(message: String, onAction: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
        Snackbar(Modifier.padding(12.dp), action = { TextButton(onAction) { Text("OK") } }) { Text(message) }
    }
}
