/*
 * Parses, stores and renders the widget's content: saveWidgetData writes the JSON that
 * WidgetDataLoader reads, and parseLine turns stored JSON into a OneLine. Each render function
 * builds change bits from its arguments and skips its body only when nothing changed and B()
 * allows it. Otherwise it draws its card, and afterwards it stores a content object holding its
 * own arguments in the scope from t().
 */
package app.widget.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import cards.LineCardContent
import com.norlator.app.MainActivity
import app.news.AppData
import news.LineSemantics
import app.news.Mini
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.feed.HomeContentLambda
import kotlin.coroutines.cancellation.CancellationException
import screens.PlaceholderContent
import app.feed.SavedStoriesContent
import screens.SurfacePlaceholderRestart
import p0.B
import p0.d
import p0.f
import p0.f0
import p0.g
import p0.h
import p0.K
import p0.O
import p0.t
import p0.X

object WidgetViews {

    fun parseLine(o: JSONObject): OneLine? {
        val s = AppData.optStringOrEmpty(o, "text").trim()
        val id = o.optInt("id")
        // Text is trimmed first, so whitespace-only text is rejected just like an id of zero or
        // below.
        if (s.isEmpty() || id <= 0) return null
        val kind = AppData.optStringOrEmpty(o, "kind")
        // Example: kind live with label Sports gives Live, while a missing kind with a blank label
        // gives Top story; the label is cut to 24 characters and the text to 140, and updated
        // stays 0.
        val label = when (kind) {
            "breaking" -> "Breaking"
            "live" -> "Live"
            else -> AppData.optStringOrEmpty(o, "label").ifBlank { "Top story" }
        }
        return OneLine(label.take(24), s.take(140), id = id)
    }

    suspend fun loadLine(context: Context) {
        // Separate try blocks keep a failure in the first refresh from skipping the second; other
        // errors from both are dropped, while cancellation is passed on.
        try { y5.r_2.E(WidgetDataLoader(1), context) } catch (e: CancellationException) { throw e } catch (_: Exception) {}
        try { y5.r_2.E(SurfaceLoader(1), context) } catch (e: CancellationException) { throw e } catch (_: Exception) {}
    }

    @Throws(JSONException::class)
    fun saveWidgetData(ctx: Context, breaking: JSONObject?, latest: List<JSONObject>) {
        val obj = JSONObject()
            .put("breaking", breaking ?: JSONObject.NULL)
            .put("latest", JSONArray(latest.take(6)))
            .put("updated", System.currentTimeMillis())
        ctx.getSharedPreferences("roax_widget", Context.MODE_PRIVATE).edit().putString("data", obj.toString()).apply()
    }

    fun renderSurface(ctx: Context, c: Mini?, composer: p0.q_2, changed: Int) {
        composer.X(74841058)
        if ((((if (composer.h(ctx)) 4 else 2) or changed or (if (composer.f(c)) 32 else 16)) and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            ab.d_2.e(
                ab.m_2.C(u5.a_2.A(a.a_2.j(e3.d_2.s(h4.k_2.a), WidgetSupport.accentColors), 16f), 14f, 10f), 0,
                x0.b_2.c(1637247916, HomeContentLambda(ctx, 8, c).let { h -> @androidx.compose.runtime.Composable { s: Any? -> h(s) } }, composer), composer, 3072, 6
            )
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = SurfaceContent(ctx, c, changed)
        }
    }

    fun renderSurfacePlaceholder(context: Context, text: String, hasItems: Boolean, composer: p0.q_2, changed: Int, defaults: Int) {
        var showItems = hasItems
        composer.X(-2021332914)
        val dirty = (if (composer.h(context)) 4 else 2) or changed
        // Bit 4 of defaults marks hasItems as not passed
        val hasItemsDefault = defaults and 4
        // 0x180 sets both 256 and 128, so a defaulted hasItems never counts as changed; text adds
        // no bit, so the 16 bit needed below can only come from changed.
        val flags = if (hasItemsDefault != 0) dirty or 0x180 else dirty or (if (composer.g(showItems)) 256 else 128)
        // Example: changed 16, with h false and hasItems defaulted, gives 2, 16 and 384, which
        // masks to 146, so the body is skipped if B() returns true.
        if ((flags and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            if (hasItemsDefault != 0) {
                showItems = false
            }
            android.support.v4.media.session.b_2.d(
                e3.d_2.t(h4.k_2.a), 1,
                x0.b_2.c(1976416690, SavedStoriesContent(context, text, showItems), composer), composer, 3072
            )
        }
        val scope = composer.t()
        if (scope != null) {
            // showItems is passed here, so after a skipped pass it still holds hasItems, while
            // after the body ran with the default bit set it is false.
            scope.d = SurfacePlaceholderRestart(context, text, showItems, changed, defaults)
        }
    }

    fun renderLine(ctx: Context, line: OneLine?, composer: p0.q_2, changed: Int) {
        composer.X(-552860735)
        val dirty = (if (composer.h(ctx)) 4 else 2) or changed or (if (composer.f(line)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val intent = if (line != null) {
                val path = "story/" + line.id
                Intent(Intent.ACTION_VIEW, Uri.parse("news-app://go/" + path), ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                Intent(ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val background = a.a_2.j(e3.d_2.s(h4.k_2.a), WidgetSupport.accentColors)
            val radius = 14f
            val modifier = y5.r_2.i(ab.m_2.C(u5.a_2.A(background, radius), radius, 8f), k4.g_2.a(intent))
            // 0x70 keeps bits 16 to 64; f(line) true contributes 32, so with none of these bits in
            // changed this is true exactly when f reported a change.
            val lineChanged = (dirty and 0x70) == 32
            // Remembered semantics block, rebuilt when the line changes
            var semantics: Any? = composer.K()
            // The stored value is reused unless the line changed or K() returned p0.m_2.a; in
            // either of those cases a new LineSemantics is stored with f0.
            if (lineChanged || semantics === p0.m_2.a) {
                semantics = LineSemantics(12, line)
                composer.f0(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            ab.d_2.e(
                q4.c_2.a(modifier, semantics as (Any?) -> Unit), 1,
                x0.b_2.c(593714615, LineCardContent(13, line), composer), composer, 3072, 4
            )
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = LineContent(ctx, line, changed)
        }
    }

    fun renderSurfaceList(ctx: Context, list: List<Mini>, hasItems: Boolean, composer: p0.q_2, changed: Int) {
        composer.X(-20798519)
        // All of ctx, list and hasItems must report unchanged: with changed 0 the bits 2, 16 and
        // 128 sum to 146, and any true check drops one of them.
        if ((((if (composer.h(ctx)) 4 else 2) or changed or (if (composer.h(list)) 32 else 16) or (if (composer.g(hasItems)) 256 else 128)) and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            ab.d_2.e(
                ab.m_2.C(u5.a_2.A(a.a_2.j(e3.d_2.s(h4.k_2.a), WidgetSupport.accentColors), 16f), 14f, 12f), 0,
                x0.b_2.c(-1740471745, SavedStoriesContent(ctx, hasItems, list), composer), composer, 3072, 6
            )
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = SurfaceListContent(ctx, list, hasItems, changed)
        }
    }

    /**
     * As object properties these are built once, on first use of WidgetViews; StoryLambda's
     * divider branch passes placeholderSecond.
     */
    val placeholderFirst = x0.a_2(-353404116, PlaceholderContent(20), false)
    val placeholderSecond = x0.a_2(-455241649, PlaceholderContent(21), false)
    val placeholderThird = x0.a_2(1915836391, PlaceholderContent(22), false)
}
