/*
 * Runs one of several two-argument bodies chosen by tag, casting the captured first and second
 * values to the types that body needs. Most tags treat arg1 as a composer and forward the captured
 * pair to one composable. Tags 3 and 4 instead take String or JSON-and-Int arguments with a
 * captured WebView and hand the follow-up work to view.post, so it runs on the view's UI thread
 * after invoke returns. Tags 1, 5 and 9 build their content inline, behind the flag check used
 * across these dispatchers, and every branch ends with Unit.
 */
package ui

import android.webkit.WebView
import app.feed.ThemeHelper
import app.feed.FeedContent
import app.feed.StoryComponents
import app.feed.CommonUtils
import app.background.Choice
import bridge.ViewRunnable
import media.PostRunnable
import app.news.Badge
import app.news.Claim
import app.news.GlossaryTerm
import app.news.ItemModel
import app.news.ListModel
import app.news.Newsletter
import org.json.JSONArray
import org.json.JSONObject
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
import p0.V
import p0.Z

// Several two-argument lambdas share this class; [tag] selects which body runs.
class WebViewCallback(
    val first: Any?,
    val tag: Int,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The third argument is discarded, and the parameters are reordered so that tag sits between
     * first and second in the primary constructor.
     */
    constructor(first: Any?, second: Any?, unused: Int, tag: Int) : this(first, tag, second)

    /**
     * The captured values are cast only when invoke runs, so an instance built with the wrong
     * types fails only when it is called with that tag.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (tag) {
            0 -> {
                val text = first as String
                val lambda = second as x0.a_2
                val composer = arg1 as p0.q_2
                arg2 as Int
                // Unlike most branches, this one passes p0.d_2.d0(55) rather than d0(1).
                SectionBlock(text, lambda, composer, p0.d_2.d0(55))
            }
            1 -> {
                val navigator = first as AppNavigator
                val list = second as List<*>
                val composer = arg1 as p0.q_2
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // A new ga.f_2 is built only if either composer.h check is true or
                    // composer.K() returns p0.m_2.a. It is then handed to composer.f0, and
                    // otherwise the value from K() is reused.
                    val changed = composer.h(navigator) or composer.h(list)
                    var rememberedValue = composer.K()
                    if (changed || rememberedValue === p0.m_2.a) {
                        rememberedValue = ga.f_2(navigator, 2, list)
                        composer.f0(rememberedValue)
                    }
                    // The cast requires the remembered value to be a Function0, otherwise it
                    // throws.
                    l0.g1_2.h(rememberedValue as () -> Unit, null, false, null, null, null, FeedContent.ListActionContent, composer, 805306368, 510)
                }
                return Unit
            }
            2 -> {
                val newsletter = first as Newsletter
                val modifier = second as b1.q_2
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.NewsletterForm(newsletter, modifier, composer, p0.d_2.d0(1))
            }
            3 -> {
                val view = first as WebView
                val state = second as p0.u0_2<Any?>
                val what = arg1 as String
                val v = arg2 as String
                // The state and both strings go into a ViewRunnable posted to the WebView, so the
                // update happens later on the view's thread, not inside this call.
                view.post(ViewRunnable(state, what, v, 7))
            }
            4 -> {
                val view = first as WebView
                val navigator = second as AppNavigator
                val json = arg1 as String
                // The Int is not checked here and reaches PostRunnable unchanged.
                val intValue = arg2 as Int
                // Reads the JSON image list; only http(s) sources are kept, captions cut to 500 chars.
                var collection: Collection<*>
                try {
                    val array = JSONArray(json)
                    val list = ArrayList<Pair<String, String>>()
                    collection = list
                    for (i in 0 until array.length()) {
                        // Array elements that are not JSON objects are skipped without error.
                        val item: JSONObject? = array.optJSONObject(i)
                        var entry: Pair<String, String>? = null
                        if (item != null) {
                            var src: String? = item.optString("src")
                            if (!src!!.startsWith("https://", false) && !src.startsWith("http://", false)) {
                                src = null
                            }
                            if (src != null) {
                                // A missing cap becomes an empty caption rather than dropping the
                                // image.
                                val cap = item.optString("cap")
                                val truncated = cap.take(500)
                                entry = Pair(src, truncated)
                            }
                        }
                        if (entry != null) {
                            list.add(entry)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as malformed JSON, discards every entry already
                    // gathered, because collection is replaced with an empty list.
                    collection = emptyList<Any?>()
                }
                // Nothing is posted when no image survives, for example for "[]" or an array whose
                // sources are all ftp URLs.
                if (!collection.isEmpty()) {
                    view.post(PostRunnable(navigator, collection, intValue, 5))
                }
                return Unit
            }
            5 -> {
                val story = first as StoryLoader
                val state = second as p0.u0_2<Any?>
                val composer = arg1 as p0.q_2
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Only story is compared, so the remembered value is rebuilt when story
                    // changes or K() returns p0.m_2.a, not when only state differs.
                    val changed = composer.h(story)
                    var rememberedValue = composer.K()
                    if (changed || rememberedValue === p0.m_2.a) {
                        rememberedValue = ga.f_2(story, 10, state)
                        composer.f0(rememberedValue)
                    }
                    l0.g1_2.h(rememberedValue as () -> Unit, null, false, null, null, null, FeedContent.FooterText, composer, 805306368, 510)
                }
                return Unit
            }
            6 -> {
                val claim = first as Claim
                val callback = second as () -> Unit
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.SheetHeader(claim, callback, composer, p0.d_2.d0(49))
            }
            7 -> {
                val list = first as List<*>
                val lambda = second as x0.a_2
                val composer = arg1 as p0.q_2
                arg2 as Int
                StoryComponents.storyList(list, lambda, composer, p0.d_2.d0(49))
            }
            8 -> {
                val keys = first as Array<Any?>
                val lambda = second as Function1<*, *>
                val composer = arg1 as p0.q_2
                arg2 as Int
                rememberKeyedEffect(keys, lambda, composer, p0.d_2.d0(1))
            }
            9 -> {
                val choice = first as Choice
                val state = second as p0.d2_2<Any?>
                val composer = arg1 as p0.q_2
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val centerVertically: b1.h_2 = b1.b_2.p
                    // The calls from here through composer.p(true) run as one sequence. The
                    // measure policy, local map, key hash and modifier are each set before the
                    // label and the optional badge are emitted, and reordering them changes what
                    // each p0.d_2.Z call applies to.
                    val measurePolicy: v.k1_2 = v.j1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val compoundKeyHash = composer.P
                    val localMap: p0.e1_2 = composer.m()
                    val modifier = b1.n_2.f
                    val composedModifier: b1.q_2 = b1.a_2.c(modifier, composer)
                    composer.Z()
                    // The property composer.O chooses between l(a2.k_2.b) and i0(). It is read as
                    // a property here, apart from the O() call in the flag check.
                    if (composer.O) {
                        composer.l(a2.k_2.b)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
                    p0.d_2.Z(localMap, composer, a2.k_2.e)
                    val keyHashSetter: a2.i_2 = a2.k_2.g
                    // insertNode runs when O is true or when K() differs from the hash read into
                    // compoundKeyHash before the sequence began.
                    if (composer.O || composer.K() != compoundKeyHash) {
                        CommonUtils.insertNode(compoundKeyHash, composer, compoundKeyHash, keyHashSetter)
                    }
                    p0.d_2.Z(composedModifier, composer, a2.k_2.d)
                    val text = "Remind me: " + choice.label
                    val style: j2.i0 = CommunityComposables.labelTextStyle()
                    val value = ThemeHelper.autoTheme.value as String
                    // An autoTheme value of "dark" or "light" decides directly. Any other value
                    // falls back to the darkMode Boolean.
                    val dark = if (value == "dark") true
                        else if (value == "light") false
                        else ThemeHelper.darkMode.value as Boolean
                    // The label color is one of two fixed constants chosen by dark. The style is
                    // copied from labelTextStyle with only that color changed.
                    l0.k5_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0.b(style, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), 0L, null,
                            null, 0L, null, 0L, null, 16777214), composer, 0, 0, 65534)
                    // When state is false, v.c_2.b with a modifier built from 8f and ratingBadge
                    // run after composer.V(184831408). When it is true, only composer.V(165353209)
                    // runs, and both paths then reach composer.p(false).
                    if (!(state.value as Boolean)) {
                        composer.V(184831408)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.q(modifier, 8f), composer)
                        StoryComponents.ratingBadge(0, null, composer)
                    } else {
                        composer.V(165353209)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            10 -> {
                val text = first as String
                val lambda = second as Function1<*, *>
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.TabBar(text, lambda, composer, p0.d_2.d0(1))
            }
            11 -> {
                val item = first as ItemModel
                val lambda = second as Function1<*, *>
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.renderSection(item, lambda, composer, p0.d_2.d0(1))
            }
            12 -> {
                val result = first as ItemsResult
                val callback = second as () -> Unit
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.ShowCloseDialog(result, callback, composer, p0.d_2.d0(1))
            }
            13 -> {
                val badge = first as Badge
                val modifier = second as b1.q_2
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.renderBadge(badge, modifier, composer, p0.d_2.d0(1))
            }
            14 -> {
                val model = first as ListModel
                val modifier = second as b1.q_2
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.promoBand(model, modifier, composer, p0.d_2.d0(49))
            }
            15 -> {
                val term = first as GlossaryTerm
                val callback = second as () -> Unit
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.CloseButton(term, callback, composer, p0.d_2.d0(49))
            }
            else -> {
                // Any tag other than 0 to 15 lands here, so first must be a ReportTarget and
                // second a () -> Unit, or the cast throws.
                val target = first as ReportTarget
                val callback = second as () -> Unit
                val composer = arg1 as p0.q_2
                arg2 as Int
                SearchComposables.SearchResultCard(target, callback, composer, p0.d_2.d0(1))
            }
        }
        // Branches without an early return reach this line, so invoke yields Unit for every tag.
        return Unit
    }
}
