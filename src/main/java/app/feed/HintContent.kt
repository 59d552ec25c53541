// HintContent: the widgets' tappable hint text (R8-merged, kind selector); kind 2 is the saved widget's hint when it
// has no list to show (SavedStoriesContent kind 1), written from its caller.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.widget.WidgetColors

class HintContent(private val kind: Int, private val signedIn: Boolean) : Function2<p0.q_2, Int, Unit> {
    override fun invoke(composer: p0.q_2, changed: Int) {
        val text = if (signedIn) "No saved stories yet" else "Sign in to see your saved stories"
        val block: @Composable () -> Unit = { Text(text, style = TextStyle(color = WidgetColors.muted, fontSize = 13.sp), maxLines = 2) }
        @Suppress("UNCHECKED_CAST")
        (block as (p0.q_2, Int) -> Unit)(composer, 1)
    }
}
