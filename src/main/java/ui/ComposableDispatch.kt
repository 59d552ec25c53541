/*
 * Runs one of many two-argument bodies chosen by the stored tag, so a single class can serve as
 * many distinct lambdas. Most tags treat arg1 as a composer and arg2 as an Int flag, pass
 * p0.d_2.d0(1) and the composer to one composable, and return Unit. Other tags are fold steps over
 * q9.f_2 elements: counting, picking the first marker, joining text, or merging an element into an
 * accumulated q9.h_2. The only state is the immutable tag, and any tag outside 0 to 27, including
 * negatives, runs the merge branch.
 */
package ui

import app.feed.FeedContent
import app.feed.CommunityComposables
import news.FeedEntry
import app.widget.ui.WidgetSupport
import p0.B
import p0.D
import p0.d
import p0.O
import q9.d
import q9.r

// Several two-argument lambdas share this class; [tag] selects which body runs.
class ComposableDispatch(
    val tag: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is discarded, so both constructors build the same dispatcher for a given tag.
     */
    constructor(unused: Int, tag: Int) : this(tag)

    /**
     * Every cast runs even when its value is never used, as with the Int flag in the forwarding
     * branches, so an argument of the wrong type throws instead of being ignored.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.fillScreen(p0.d_2.d0(1), composer)
                return Unit
            }
            1 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.showHomeScreen(p0.d_2.d0(1), composer)
                return Unit
            }
            2 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.JourneyCard(p0.d_2.d0(1), composer)
                return Unit
            }
            3 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.ReadingJourney(p0.d_2.d0(1), composer)
                return Unit
            }
            4 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.JourneyCard(p0.d_2.d0(1), composer)
                return Unit
            }
            5 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.playbackControls(p0.d_2.d0(1), composer)
                return Unit
            }
            6 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.renderOfflineSection(p0.d_2.d0(1), composer)
                return Unit
            }
            7 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.DownloadAllButton(p0.d_2.d0(1), composer)
                return Unit
            }
            8 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.TopicFollowState(p0.d_2.d0(1), composer)
                return Unit
            }
            9 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.OfflineReadBar(p0.d_2.d0(1), composer)
                return Unit
            }
            10 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                FeedContent.OfflineDownloadPrompt(p0.d_2.d0(1), composer)
                return Unit
            }
            11 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.NewPostScreen(p0.d_2.d0(1), composer)
                return Unit
            }
            12 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.CommunityFeed(p0.d_2.d0(1), composer)
                return Unit
            }
            13 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.WritePostPrompt(p0.d_2.d0(1), composer)
                return Unit
            }
            14 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                StoryFeedbackUi.setupActivityEffects(p0.d_2.d0(1), composer)
                return Unit
            }
            15 -> {
                // The argument order is reversed here: the Int comes first and the FeedEntry
                // second, and the result is the entry's key rather than Unit.
                arg1 as Int
                val entry = arg2 as FeedEntry
                return entry.key
            }
            16 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.InterestsScreen(p0.d_2.d0(1), composer)
                return Unit
            }
            17 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                CommunityComposables.showTopicsSection(p0.d_2.d0(1), composer)
                return Unit
            }
            18 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                WhatsNewFeatures.UpdateReadyPrompt(p0.d_2.d0(1), composer)
                return Unit
            }
            19 -> {
                val composer = arg1 as p0.q_2
                arg2 as Int
                WhatsNewFeatures.UpdateReadyPrompt(p0.d_2.d0(1), composer)
                return Unit
            }
            20 -> {
                val composer = arg1 as p0.q_2
                // The text is skipped, and only composer.O() runs, when the flag's low two bits
                // are exactly 2 and composer.B() is true. For example, flag 6 (binary 110) can
                // skip, while flag 7 has low bits 3 and always renders.
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val color: o4.a_2 = WidgetSupport.liveColors
                    val size = android.support.v4.media.session.b_2.D(13)
                    val fontSize = v2.m_2(size)
                    // The fixed message is styled with WidgetSupport.liveColors and a font size
                    // built from 13.
                    y5.r_2.g("Open Acme Daily to load the latest headlines.", null,
                        t4.f_2(color, fontSize, null, 124), 0, composer, 6, 10)
                }
                return Unit
            }
            21 -> {
                val composer = arg1 as p0.q_2
                // This uses the same flag check as tag 20 but has no else part, so nothing is
                // drawn either way.
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                }
                return Unit
            }
            22 -> {
                val composer = arg1 as p0.q_2
                // This body is identical to tag 21.
                if (((arg2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                }
                return Unit
            }
            23 -> {
                val count = arg1 as Int
                arg2 as q9.f_2
                // This is a counting step that only checks the element's type. Folding three
                // elements from 0 returns 3.
                return count + 1
            }
            24 -> {
                val element = arg2 as q9.f_2
                var result = arg1
                // Only ia.u1_2 elements change the accumulator. Any other element leaves arg1 as
                // it is, whatever its type.
                if (element is ia.u1_2) {
                    val integer: Int? = if (arg1 is Int) arg1 else null
                    // A non-Int accumulator counts as 1, so a match after a non-Int start yields
                    // 2.
                    val intValue: Int = integer ?: 1
                    // An accumulator of exactly 0 is replaced by the element itself. Otherwise it
                    // grows by one, so 3 becomes 4.
                    result = if (intValue == 0) element else intValue + 1
                }
                return result
            }
            25 -> {
                var marker = arg1 as ia.u1_2?
                val element = arg2 as q9.f_2
                // Once a marker is set it is kept, so the fold returns the first ia.u1_2 element
                // seen, or null if there is none.
                if (marker == null) {
                    marker = if (element is ia.u1_2) element else null
                }
                return marker
            }
            26 -> {
                val state = arg1 as na.u_2
                arg2 as q9.f_2
                return state
            }
            27 -> {
                val text = arg1 as String
                val element = arg2 as q9.f_2
                // Starting from an empty string, elements A and then B give "A" and then "A, B".
                return if (text.length == 0) element.toString() else text + ", " + element
            }
            else -> {
                // Folds element into acc; an element stored under q9.d_2.f is re-wrapped outermost.
                val acc = arg1 as q9.h_2
                val element = arg2 as q9.f_2
                var result: q9.h_2 = element
                // When the result of acc.r for this key is identical to q9.i_2.f, the element
                // alone becomes the result.
                val rest = acc.r(element.key)
                if (rest !== q9.i_2.f) {
                    // When nothing is found under q9.d_2.f, the result is simply q9.b_2(element,
                    // rest).
                    val interceptor = rest.d(q9.d_2.f) as q9.e_2?
                    if (interceptor == null) {
                        result = q9.b_2(element, rest)
                    } else {
                        val restAfter = rest.r(q9.d_2.f)
                        // When removing that entry leaves q9.i_2.f, the entry wraps the bare
                        // element. Otherwise it wraps the element paired with what remains.
                        if (restAfter === q9.i_2.f) {
                            result = q9.b_2(interceptor, result)
                        } else {
                            val inner = q9.b_2(element, restAfter)
                            result = q9.b_2(interceptor, inner)
                        }
                    }
                }
                return result
            }
        }
    }
}
