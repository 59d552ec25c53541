/*
 * Renders a story at one of three nesting levels chosen by caseIndex, each level passing a new
 * StoryLambda for the level below to x0.b_2.c. Index 2 or more draws a divider and a row holding
 * level 1. Level 1 draws a box holding level 0, then a gap and the time of day. Level 0 draws the
 * optional uppercase kicker and then the title.
 */
package app.widget.ui

import news.Story
import p0.D
import p0.d
import p0.p
import p0.V

class StoryLambda(private val story: Story, private val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        // The second argument must be a p0.q_2; anything else throws ClassCastException.
        val composer = composerArg as p0.q_2
        when (caseIndex) {
            0 -> {
                val kicker = story.kicker
                if (!kicker.isBlank()) {
                    // Both branches call V with their own key before the shared p(false) below, so
                    // exactly one V precedes it whichever branch runs.
                    composer.V(-1784412330)
                    val text = kicker.uppercase()
                    val size = v2.m_2(android.support.v4.media.session.b_2.C(9.5))
                    y5.r_2.g(text, null, t4.f_2(WidgetSupport.labelColors, size, t4.b_2(), 120), 1, composer, 3072, 2)
                } else {
                    composer.V(-1791842193)
                }
                composer.p(false)
                val titleSize = v2.m_2(android.support.v4.media.session.b_2.D(14))
                y5.r_2.g(story.title, null, t4.f_2(WidgetSupport.headlineColors, titleSize, t4.b_2(), 120), 2, composer, 3072, 2)
            }
            1 -> {
                ab.d_2.e(p4.t_2(u4.d_2.a), 0, x0.b_2.c(-1671422253, StoryLambda(story, 0), composer), composer, 3072, 6)
                g6.f_2.d(e3.d_2.d0(8f), composer, 0)
                val timeSize = v2.m_2(android.support.v4.media.session.b_2.D(11))
                y5.r_2.g(story.timeOfDay(), null, t4.f_2(WidgetSupport.liveColors, timeSize, null, 124), 0, composer, 0, 10)
            }
            else -> {
                val modifier = h4.k_2.a
                // One-pixel divider above the story row
                aa.a_2.c(a.a_2.j(e3.d_2.E(e3.d_2.t(modifier), 1f), WidgetSupport.pillColors), null, WidgetViews.placeholderSecond, composer, 384, 2)
                val rowModifier = ab.m_2.D(e3.d_2.t(modifier), 0f, 7f, 1)
                android.support.v4.media.session.b_2.d(rowModifier, 0, x0.b_2.c(-1849212279, StoryLambda(story, 1), composer), composer, 3072)
            }
        }
        return Unit
    }
}
