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

/** A block's text: kind 0 the headline (the old one struck through, then the new), 1 an added paragraph, 2 a removed one (struck through). */
class ParagraphBlockContent(private val block: JSONObject, private val kind: Int, private val flags: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runWith(composer) {
        val style = CommunityComposables.paragraphTextStyle()
        val struck = style.copy(color = mutedColor(), textDecoration = TextDecoration.LineThrough)
        when (kind) {
            0 -> {
                val old = block.optString("old")
                if (old.isNotEmpty()) Text(old, style = struck)
                Text(block.optString("s"), style = style)
            }
            1 -> Text(block.optString("s"), style = style)
            else -> Text(block.optString("s"), style = struck)
        }
    }
}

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
