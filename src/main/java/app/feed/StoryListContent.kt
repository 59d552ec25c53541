/*
 * Composes one story row as a column node with 16dp horizontal padding. The row holds a divider, a
 * StoryCard and a StoryFooter. Two callbacks are read back from composer.K(). The card's open
 * action is viewModel::open, rebuilt only when the viewModel changes. The footer action is a
 * StoryAction carrying the story and the state holder this row was given, rebuilt only when the
 * story changes. Both are also rebuilt when the slot holds the p0.m_2.a sentinel.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.Story
import app.news.StoryBadges
import p0.B
import p0.f0
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.Z

/**
 * One story row: a padded column with a divider, the story card and the story's footer.
 */
internal class StoryListContent(
    private val story: Story, 
    private val viewModel: AppNavigator, 
    private val index: Int, 
    private val state: MutableState<String?>
) : Function2<p0.q_2, Int, Unit> {
    override fun invoke(composer: p0.q_2, it: Int) {
        // With the low two bits of it equal to 2 and composer.B() true, the row emits nothing and
        // only composer.O() runs.
        if ((it and 3) == 2 && composer.B()) composer.O()
        else {
            // column node with 16dp horizontal padding
            val modifier = androidx.compose.foundation.layout.a_2.l(b1.n_2.f, 16f, 0f, 2)
            val measurePolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = b1.a_2.c(modifier, composer)
            val factory = a2.k_2.b
            composer.Z()
            if (composer.O) composer.l(factory) else composer.i0()
            p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
            p0.d_2.Z(locals, composer, a2.k_2.e)
            val setKeyHash = a2.k_2.g
            // updateKeyHash runs on a true composer.O or when the value from composer.K() differs
            // from keyHash.
            if (composer.O || composer.K() != keyHash) {
                ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            p0.d_2.Z(materialized, composer, a2.k_2.d)
            FeedUi.FeedDivider(null, 0L, composer, 0, 3)
            val viewModelChanged = composer.h(viewModel)
            var open = composer.K()
            val empty = p0.m_2.a
            if (viewModelChanged || open === empty) {
                // The bound reference holds the current viewModel, which is why the rebuild is
                // keyed on composer.h(viewModel).
                open = viewModel::open
                composer.f0(open)
            }
            FeedUi.StoryCard(
                story,
                open as (Story) -> Unit,
                index % 6 != 5,
                false,
                false,
                StoryBadges.badgeFor(story.tag),
                composer,
                0,
                24,
            )
            val storyChanged = composer.h(story)
            var action = composer.K()
            if (storyChanged || action === empty) {
                // The action receives the state holder passed to this row, not a copy made here.
                action = StoryAction(story, 0, state)
                composer.f0(action)
            }
            Screens.StoryFooter(story, action as () -> Unit, composer, 0)
            // This p(true) is the only p call in the row and follows the composer.Z() made before
            // the column was set up.
            composer.p(true)
        }
    }
}
