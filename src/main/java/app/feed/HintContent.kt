// HintContent: the widgets' tappable hint text in the Function2 form that SavedStoriesContent kind 1 hands to Glance;
// it draws the first commit's AccountSectionContent (kind 2 is the saved widget's hint when it has no list to show).
package app.feed

import androidx.compose.runtime.Composable

class HintContent(private val kind: Int, private val signedIn: Boolean) : Function2<p0.q_2, Int, Unit> {
    override fun invoke(composer: p0.q_2, changed: Int) {
        val block: @Composable () -> Unit = { AccountSectionContent(kind, signedIn)() }
        @Suppress("UNCHECKED_CAST")
        (block as (p0.q_2, Int) -> Unit)(composer, 1)
    }
}
