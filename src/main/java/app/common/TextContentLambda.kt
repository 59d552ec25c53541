// The body of a "Changed" block of a story's change view (NewsletterScreenLambda), written from its caller.
package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import app.feed.CommunityComposables
import app.feed.paragraphTextStyle
import app.feed.runWithComposer

/** Kind 6: the marked-up paragraph ([text], with the inserted and deleted words styled) in the paragraph style. */
class TextContentLambda(private val kind: Int, private val text: AnnotatedString) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runWithComposer(composer) {
        Text(text, style = CommunityComposables.paragraphTextStyle())
    }
}
