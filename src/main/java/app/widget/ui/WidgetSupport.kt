/*
 * Holds the color pairs shared by the widget renderers, the news-widget card renderer and the
 * intent that opens a story. ShowWidget uses the same skip check and scope pattern as the
 * renderers in WidgetViews.
 */
package app.widget.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norlator.app.MainActivity
import news.Story
import app.feed.HomeContentLambda
import p0.B
import p0.d
import p0.h
import p0.O
import p0.t
import p0.X
import i1.c

object WidgetSupport {
    /**
     * Each pair is built from two ARGB values: labelColors styles kickers, headlineColors titles,
     * liveColors times, pillColors dividers, and accentColors the card backgrounds.
     */
    val labelColors = o4.a_2(i1.n0_2.d(0xFFDE0000), i1.n0_2.d(0xFFF2453A))
    val headlineColors = o4.a_2(i1.n0_2.d(0xFF111111), i1.n0_2.d(0xFFEDEBE7))
    val liveColors = o4.a_2(i1.n0_2.d(0xFF6B6B6B), i1.n0_2.d(0xFF9B9893))
    val pillColors = o4.a_2(i1.n0_2.d(0xFFE3E0DC), i1.n0_2.d(0xFF2F2E2C))
    val accentColors = o4.a_2(i1.w_2.c, i1.n0_2.d(0xFF141414))
    val dividerColors = o4.a_2(i1.n0_2.d(0xFFDE0000), i1.n0_2.d(0xFFC81E14))

    fun ShowWidget(ctx: Context, widget: WidgetNews?, composer: p0.q_2, changed: Int) {
        composer.X(-706196677)
        // Skip when the inputs are unchanged since the last composition
        if ((((if (composer.h(ctx)) 4 else 2) or changed or (if (composer.h(widget)) 32 else 16)) and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            ab.d_2.e(
                ab.m_2.C(u5.a_2.A(a.a_2.j(e3.d_2.s(h4.k_2.a), accentColors), 16f), 14f, 12f), 0,
                x0.b_2.c(-900217339, HomeContentLambda(widget, 7, ctx).let { h -> @androidx.compose.runtime.Composable { s: Any? -> h(s) } }, composer), composer, 3072, 6
            )
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = NewsWidgetContent(ctx, widget, changed)
        }
    }

    fun storyIntent(ctx: Context, s: Story): Intent =
        Intent(ctx, MainActivity::class.java).setData(Uri.parse("roax-widget://story/${s.id}")).putExtra("url", s.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
