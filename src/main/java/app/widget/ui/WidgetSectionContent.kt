/*
 * Renders one Mini item as a title followed by a progress row, driven by a three-argument invoke.
 * Kind 0 draws item.title, a gap and a row whose content is a new WidgetSectionContent for the
 * same item with kind 1. The outer call therefore produces both parts.
 */
package app.widget.ui

import a2.f0_2
import app.news.Mini
import p0.D
import p0.d
import p0.g

/**
 * Content of a widget item: [kind] `0` draws the title column, any other
 * value draws the progress row.
 */
class WidgetSectionContent(@JvmField val item: Mini, @JvmField val kind: Int) : y9.f_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val series = o1 as p4.h_2
                val composer = o2 as p0.q_2
                // Only an Int passes this cast, and any other value throws ClassCastException,
                // unlike the Number conversion in WidgetBodyContent.
                o3 as Int
                val title = item.title
                val headline = WidgetSupport.headlineColors
                val size = android.support.v4.media.session.b_2.D(15)
                y5.r_2.g(title, null, t4.f_2(headline, v2.m_2(size), t4.b_2(), 120), 2, composer, 3072, 2)
                val modifier = h4.k_2.a
                g6.f_2.d(e3.d_2.E(modifier, 6), composer, 0)
                android.support.v4.media.session.b_2.d(
                    e3.d_2.t(modifier), 1,
                    x0.b_2.c(-1257937298, WidgetSectionContent(item, 1), composer),
                    composer, 3072
                )
            }
            else -> {
                val series2 = o1 as p4.r_2
                val composer2 = o2 as p0.q_2
                o3 as Int
                // Progress is treated as a percentage and divided by 100.0f to give the fraction
                // drawn by aa.a_2.k, so a progress of 45 gives 0.45.
                val fraction = item.progress / 100.0f
                val modifier = u4.d_2.a
                aa.a_2.k(
                    fraction, e3.d_2.E(p4.t_2(modifier), 3),
                    WidgetSupport.labelColors, WidgetSupport.pillColors, composer2, 0
                )
                g6.f_2.d(e3.d_2.d0(8), composer2, 0)
                // The same raw progress value, not the fraction, goes into the text built with the
                // percent sign.
                val percent = f0_2.g("%", item.progress)
                val live = WidgetSupport.liveColors
                val size = android.support.v4.media.session.b_2.D(11)
                y5.r_2.g(percent, null, t4.f_2(live, v2.m_2(size), null, 124), 0, composer2, 0, 10)
            }
        }
        return Unit
    }
}
