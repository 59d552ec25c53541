/*
 * Renders one Mini item inside a widget through a three-argument invoke that reads item.kicker,
 * item.title and WidgetSupport colour sets. The kind value picks the layout: a non-zero kind draws
 * a divider and then a padded block whose content is a new WidgetBodyContent for the same item
 * with kind 0. One outer instance therefore yields the divider, the kicker and the title.
 */
package app.widget.ui

import app.news.Mini
import java.util.Locale
import p0.D
import p0.p
import p0.V

/**
 * Content of a widget item: [kind] `0` draws the kicker and the title, any
 * other value draws a divider followed by the padded item column.
 */
class WidgetBodyContent(@JvmField val item: Mini, @JvmField val kind: Int) : y9.f_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val series = o1 as p4.h_2
                val composer = o2 as p0.q_2
                (o3 as Number).toInt()
                val kicker = item.kicker
                // Each branch hands composer.V its own constant and both reach the single
                // composer.p(false) below, so those calls stay paired whether or not the kicker is
                // drawn.
                if (!ga.j_2.C0(kicker)) {
                    composer.V(1979972698)
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // for example a lowercase i never becomes a dotted Turkish capital.
                    val upper = kicker.uppercase(Locale.ROOT)
                    val label = WidgetSupport.labelColors
                    val size = android.support.v4.media.session.b_2.C(9.5)
                    y5.r_2.g(upper, null, t4.f_2(label, v2.m_2(size), t4.b_2(), 120), 1, composer, 3072, 2)
                } else {
                    composer.V(1973679667)
                }
                composer.p(false)
                val title = item.title
                val headline = WidgetSupport.headlineColors
                val size = android.support.v4.media.session.b_2.D(14)
                y5.r_2.g(title, null, t4.f_2(headline, v2.m_2(size), t4.b_2(), 120), 2, composer, 3072, 2)
            }
            else -> {
                val series2 = o1 as p4.h_2
                val composer2 = o2 as p0.q_2
                (o3 as Number).toInt()
                val modifier = h4.k_2.a
                aa.a_2.c(
                    a.a_2.j(e3.d_2.E(e3.d_2.t(modifier), 1), WidgetSupport.pillColors),
                    null, WidgetViews.dividerContent, composer2, 384, 2
                )
                val padded = ab.m_2.D(e3.d_2.t(modifier), 0.0f, 7, 1)
                // Passing kind 0 here reuses the first branch for the inner content instead of
                // repeating the kicker and title drawing.
                ab.d_2.e(padded, 0, x0.b_2.c(-1656878897, WidgetBodyContent(item, 0), composer2), composer2, 3072, 6)
            }
        }
        return Unit
    }
}
