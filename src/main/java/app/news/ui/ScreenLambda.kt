/*
 * Renders one of several small pieces of UI, or runs one callback, according to the integer kind
 * given at construction, with captured holding the single value that kind needs. invoke casts
 * captured and its three arguments to the types that kind expects, so a caller must pair each kind
 * with a matching value. Kinds 0, 14 and any other number beyond 13 are plain callbacks. Kinds 1
 * to 13 use p2 as the composer and emit content. Several of those kinds build a layout node by
 * hand in the same fixed call order. Every path returns Unit.
 */
package app.news.ui

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.HorizontalAlignElement

import com.norlator.app.MainActivity
import com.norlator.app.R
import com.norlator.app.widget.RefreshWidget

import app.news.Claim
import app.news.GlossaryTerm
import app.news.Home
import app.news.Newsletter
import app.news.Note
import app.news.Story
import app.news.UiLambda

import app.feed.ActionComposables
import app.feed.defaultTextStyle
import app.feed.getAccentColor
import app.feed.getBackgroundColor
import app.feed.getLabelStyle
import app.feed.getMutedColor2
import app.feed.headlineTextStyle
import app.feed.CommonUtils
import app.feed.ConstantProvider
import app.feed.FeedContent
import app.feed.ListEntry
import app.feed.MainScreensKt
import app.feed.MultiLambda
import app.feed.NoteEntry
import app.feed.RouteHandler
import app.feed.ScreenComponents
import app.feed.WidgetLambda

import app.nav.AppContentLambda

import app.widget.ui.OneLine
import app.widget.WidgetColors

import org.json.JSONObject
import p0.a
import p0.B
import p0.b
import p0.c
import p0.D
import p0.e
import p0.f
import p0.f0
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z
import i1.c
import androidx.compose.ui.text.font.FontWeight

// Composable content and cancellation callbacks, selected by kind.
class ScreenLambda(val kind: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The suppression covers unchecked casts such as captured to a function type and the stored
     * semantics object to (Any?) -> Unit, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once before the dispatch and shared by kinds 4, 6 and 8 as the starting modifier
        // that padding and sizing are chained onto.
        val baseModifier = b1.n_2.f
        // Sentinel compared by identity in kinds 5, 8 and 11: a new semantics object is built only
        // when composer.K() returns exactly this value.
        val empty = p0.m_2.a
        when (this.kind) {
            0 -> {
                // Kind 0 forwards the Throwable passed as p1 to the captured handler; p2 and p3
                // are ignored here.
                val handler = captured as UiLambda
                val cause = p1 as Throwable
                handler.invoke(cause)
            }
            1 -> {
                val giftInfo = captured as JSONObject
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                // Skip test shared by most composable kinds: with changed = 16, (16 and 17) = 16,
                // so when composer.B() is also true only composer.O() runs and nothing is drawn;
                // with changed = 17 the masked value is 17 and the message is rendered.
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ScreenComponents.titledMessage(
                        "Gift links",
                        "${giftInfo.optInt("left")} of ${giftInfo.optInt("quota")} gift links left this month. Open an R+ story and tap “Gift this story”.",
                        composer, 6, 0
                    )
                }
            }
            2 -> {
                val stories = captured as List<*>
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // A non-empty list gets an empty message string, so only the title shows; the
                    // hint text appears only when nothing is saved.
                    val message: String = if (stories.isEmpty()) "Tap the bookmark on any story to keep it here." else ""
                    ScreenComponents.titledMessage("Saved stories", message, composer, 6, 0)
                }
            }
            3 -> {
                // Kind 3 is the only branch that reads p1 and widens changed before the skip test.
                val controller = captured as g5.e0_2
                val sharedScope = p1 as o.z0_2
                val composer = p2 as p0.q_2
                var changed = p3 as Int
                // When neither bit of mask 6 is set yet, the flags are filled from
                // composer.f(sharedScope): 4 if it returns true, 2 otherwise. Example: changed =
                // 16 and f false gives 18, and (18 and 19) = 18 allows the skip; f true gives 20,
                // and (20 and 19) = 16, so content is emitted.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(sharedScope)) 4 else 2)
                }
                if ((changed and 19) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // The shared scope is provided through LocalSharedTransitionScope while the
                    // AppContentLambda of kind 3 built around the captured controller runs as the
                    // inner content; the integer key passed to x0.b_2.c must stay fixed for the
                    // same call site.
                    p0.d_2.a(
                        MainScreensKt.LocalSharedTransitionScope.a(sharedScope),
                        x0.b_2.c(86483714, AppContentLambda(3, controller), composer),
                        composer, 56
                    )
                }
            }
            4 -> {
                val content = captured as x0.a_2
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 4 wraps the captured content in one node with horizontal padding; the
                    // second argument false is passed to v.p_2.e together with the alignment
                    // b1.b_2.f.
                    val paddedModifier = ScreenComponents.horizontalPadding(baseModifier)
                    val boxPolicy = v.p_2.e(b1.b_2.f, false)
                    // Hash and locals are read before composer.Z() so they describe this call site
                    // and can be compared after the node is created or reused.
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = b1.a_2.c(paddedModifier, composer)
                    val nodeFactory = a2.k_2.b
                    // Emit the layout node, creating it on first composition.
                    composer.Z()
                    // composer.O selects the path: when true a new node is created from
                    // nodeFactory with composer.l, otherwise composer.i0() is called on the
                    // existing one; exactly one of the two runs before the setters below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // Policy, locals, hash and modifier are applied in this order on every pass;
                    // the hash step runs only when the node is new or the stored value from
                    // composer.K() differs from boxHash.
                    p0.d_2.Z(boxPolicy, composer, a2.k_2.f)
                    p0.d_2.Z(boxLocals, composer, a2.k_2.e)
                    val setHash = a2.k_2.g
                    if (composer.O || composer.K() != boxHash) {
                        CommonUtils.insertNode(boxHash, composer, boxHash, setHash)
                    }
                    p0.d_2.Z(boxModifier, composer, a2.k_2.d)
                    // The content receives 6 as its changed flags, then composer.p(true) closes
                    // the node opened by composer.Z(); dropping that call would leave the node
                    // open for whatever is emitted next.
                    content.invoke(composer, 6)
                    composer.p(true)
                }
            }
            5 -> {
                // attribution and status are read before the skip test; attribution must be
                // non-null because isBlank is called on it below.
                val claim = captured as Claim
                val attribution = claim.attribution
                val status = claim.status
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = b1.n_2.f
                    // The tag "claim-sheet" is attached through androidx.compose.ui.platform.a_2.a
                    // on top of the full-width padded modifier, giving the sheet a fixed string to
                    // be found by.
                    val sheetModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(
                            v.c_2.j(androidx.compose.foundation.layout.c_2.e(modifier, 1f)),
                            0f, 0f, 0f, 18f, 7
                        ),
                        "claim-sheet"
                    )
                    // Kind 5 nests two nodes: this column is opened first, the row opened further
                    // down is closed by the first composer.p(true), and the final composer.p(true)
                    // closes the column.
                    val columnPolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = b1.a_2.c(sheetModifier, composer)
                    val nodeFactory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // The setter keys are held in locals here because the nested row reuses
                    // setPolicy, setLocals, setHash, setModifier and nodeFactory.
                    val setPolicy = a2.k_2.f
                    p0.d_2.Z(columnPolicy, composer, setPolicy)
                    val setLocals = a2.k_2.e
                    p0.d_2.Z(columnLocals, composer, setLocals)
                    val setHash = a2.k_2.g
                    if (composer.O || composer.K() != columnHash) {
                        CommonUtils.insertNode(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = a2.k_2.d
                    p0.d_2.Z(columnModifier, composer, setModifier)
                    // Drag handle
                    val handleAlign = HorizontalAlignElement(b1.b_2.s)
                    // The same 10f is the handle's top offset, the value given to the spacer
                    // beside the status label, and the top padding of the quote and attribution,
                    // so changing it moves all of them together.
                    val gap = 10f
                    v.p_2.a(
                        0,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.layout.a_2.n(handleAlign, 0f, gap, 0f, 0f, 13),
                                36f, 4f
                            ),
                            ActionComposables.getMutedColor2(), b0.f_2.a(2f)
                        ),
                        composer
                    )
                    ScreenComponents.storyMeta(
                        "How sure we are", null, 0L, 0L,
                        androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, 16f, 0f, 0f, 13),
                        composer, 6, 14
                    )
                    // The row sits 8f below the heading and aligns its children with b1.b_2.p.
                    val rowPadding = androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, 8f, 0f, 0f, 13)
                    val verticalAlign = b1.b_2.p
                    val rowPolicy = v.j1_2.b(v.j_2.a, verticalAlign, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = b1.a_2.c(rowPadding, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(rowPolicy, composer, setPolicy)
                    p0.d_2.Z(rowLocals, composer, setLocals)
                    if (composer.O || composer.K() != rowHash) {
                        CommonUtils.insertNode(rowHash, composer, rowHash, setHash)
                    }
                    p0.d_2.Z(rowModifier, composer, setModifier)
                    // Only the exact strings "confirmed" and "single" get their own labels; any
                    // other value, including an empty or unexpected one, shows "Unverified". For
                    // example status "single" yields "One source".
                    val statusLabel = if (status == "confirmed") {
                        "Confirmed"
                    } else if (status == "single") {
                        "One source"
                    } else {
                        "Unverified"
                    }
                    val labelStyle = ActionComposables.headlineTextStyle()
                    // A ConstantProvider(29) is created and stored with composer.f0 only when the
                    // slot read returns the sentinel; otherwise the object already read is passed
                    // on as the label's semantics.
                    var semantics = composer.K()
                    if (semantics === empty) {
                        semantics = ConstantProvider(29)
                        composer.f0(semantics)
                    }
                    l0.k5_2.b(statusLabel, h2.m_2.a(modifier, false, semantics as (Any?) -> Unit), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65532)
                    v.c_2.b(androidx.compose.foundation.layout.c_2.q(modifier, gap), composer)
                    // The badge receives the raw status, not the label text, so its own mapping
                    // may differ from the three cases above.
                    FeedContent.claimBadge(status, androidx.compose.foundation.layout.a_2.n(modifier, 0f, 6f, 0f, 0f, 13), composer, 48, 0)
                    // Closes the row only; the quote, attribution, divider and explanation that
                    // follow go into the column.
                    composer.p(true)
                    // The claim text is wrapped in curly opening and closing quotation marks
                    // through q.y0_2.c.
                    val quoted = q.y0_2.c("\u201c", claim.text, "\u201d")
                    val quoteStyle = j2.i0.b(ActionComposables.defaultTextStyle(), ActionComposables.getBackgroundColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                    l0.k5_2.b(quoted, androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, gap, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, quoteStyle, composer, 0, 0, 65532)
                    // Each branch calls composer.V with its own key and both reach the single
                    // composer.p(false) after them, so the group stays balanced whether or not an
                    // attribution is shown. A blank attribution, including whitespace only, emits
                    // nothing.
                    if (!attribution.isBlank()) {
                        composer.V(552298952)
                        // Compared with the explanation style further down, this style also passes
                        // FontWeight.SemiBold, and the final argument differs accordingly
                        // (16777210 versus 16777214).
                        val attributionStyle = j2.i0.b(ActionComposables.getLabelStyle(), ActionComposables.getAccentColor().value.toLong(), 0L, FontWeight.SemiBold, null, 0L, null, 0L, null, 16777210)
                        l0.k5_2.b(attribution, androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, gap, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, attributionStyle, composer, 0, 0, 65532)
                    } else {
                        composer.V(544480783)
                    }
                    composer.p(false)
                    ScreenComponents.divider(androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, 14f, 0f, 0f, 13), 0L, composer, 0, 2)
                    val statuses = Claim.statuses
                    // Uses the same three-way test as the label, so any unrecognised status gets
                    // the "not been able to check" wording.
                    val explanation = if (status == "confirmed") {
                        "Established by documents, on-the-record statements or more than one independent source."
                    } else if (status == "single") {
                        "Comes from one source. Lantern Daily found it credible but could not yet confirm it independently."
                    } else {
                        "Reported or claimed by others. Lantern Daily has not been able to check it."
                    }
                    val explanationStyle = j2.i0.b(ActionComposables.getLabelStyle(), ActionComposables.getAccentColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                    l0.k5_2.b(explanation, androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(modifier), 0f, 12f, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, explanationStyle, composer, 0, 0, 65532)
                    // Closes the column opened at the start of kind 5, ending the sheet.
                    composer.p(true)
                }
            }
            6 -> {
                val newsletter = captured as Newsletter
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 6 places the newsletter card in a column that has horizontal padding
                    // and 18f of top padding; the node steps match kind 4.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(baseModifier), 0f, 18f, 0f, 0f, 13)
                    val columnPolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = b1.a_2.c(paddedModifier, composer)
                    val nodeFactory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(columnPolicy, composer, a2.k_2.f)
                    p0.d_2.Z(columnLocals, composer, a2.k_2.e)
                    val setHash = a2.k_2.g
                    if (composer.O || composer.K() != columnHash) {
                        CommonUtils.insertNode(columnHash, composer, columnHash, setHash)
                    }
                    p0.d_2.Z(columnModifier, composer, a2.k_2.d)
                    // The card is given null as its second argument and 0 as its flags.
                    FeedContent.newsletterCard(newsletter, null, composer, 0)
                    composer.p(true)
                }
            }
            7 -> {
                // Kind 7 has no skip test and renders on every call; p1 must be a Pair whose first
                // value is a Home and whose second value is a Long or null, otherwise a cast
                // throws.
                val listState = captured as w.r_2
                val pair = p1 as Pair<*, *>
                val composer = p2 as p0.q_2
                FeedContent.homeSection(pair.first as Home, pair.second as Long?, listState, composer, 0)
            }
            8 -> {
                val term = captured as GlossaryTerm
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 8 follows the claim sheet's layout, with the tag "glossary-sheet", but
                    // builds no inner row and shows the definition directly under the term.
                    val sheetModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(
                            v.c_2.j(androidx.compose.foundation.layout.c_2.e(baseModifier, 1f)),
                            0f, 0f, 0f, 18f, 7
                        ),
                        "glossary-sheet"
                    )
                    val columnPolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = b1.a_2.c(sheetModifier, composer)
                    val nodeFactory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(columnPolicy, composer, a2.k_2.f)
                    p0.d_2.Z(columnLocals, composer, a2.k_2.e)
                    val setHash = a2.k_2.g
                    if (composer.O || composer.K() != columnHash) {
                        CommonUtils.insertNode(columnHash, composer, columnHash, setHash)
                    }
                    p0.d_2.Z(columnModifier, composer, a2.k_2.d)
                    // Drag handle
                    val handleAlign = HorizontalAlignElement(b1.b_2.s)
                    val gap = 10f
                    v.p_2.a(
                        0,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.layout.a_2.n(handleAlign, 0f, gap, 0f, 0f, 13),
                                36f, 4f
                            ),
                            ActionComposables.getMutedColor2(), b0.f_2.a(2f)
                        ),
                        composer
                    )
                    ScreenComponents.storyMeta(
                        "Glossary", null, 0L, 0L,
                        androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(baseModifier), 0f, 16f, 0f, 0f, 13),
                        composer, 6, 14
                    )
                    val termText = term.term
                    val termStyle = ActionComposables.headlineTextStyle()
                    val termPadding = androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(baseModifier), 0f, 8f, 0f, 0f, 13)
                    // Same create-once rule as in kind 5, here with MultiLambda(21) as the
                    // semantics object attached to the term text.
                    var semantics = composer.K()
                    if (semantics === empty) {
                        semantics = MultiLambda(21)
                        composer.f0(semantics)
                    }
                    l0.k5_2.b(termText, h2.m_2.a(termPadding, false, semantics as (Any?) -> Unit), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, termStyle, composer, 0, 0, 65532)
                    val definition = term.definition
                    // The definition uses the default text style in the accent colour, set 10f
                    // below the term.
                    val definitionStyle = j2.i0.b(ActionComposables.defaultTextStyle(), ActionComposables.getAccentColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                    l0.k5_2.b(definition, androidx.compose.foundation.layout.a_2.n(ScreenComponents.horizontalPadding(baseModifier), 0f, gap, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, definitionStyle, composer, 0, 0, 65532)
                    composer.p(true)
                }
            }
            9 -> {
                val onClear = captured as () -> Unit
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The 54 passed as flags goes together with the two fixed strings; onClear is
                    // the captured function and runs only when the header's action calls it.
                    RouteHandler.sectionHeader("Recent", "Clear", onClear, composer, 54, 0)
                }
            }
            10 -> {
                val entry = captured as ListEntry
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The ListEntry must be a NoteEntry whose item is a Note; any other entry
                    // makes a cast throw ClassCastException.
                    val note = (entry as NoteEntry).item as Note
                    // The row is followed by a divider, so each note entry renders with a line
                    // beneath it.
                    ActionComposables.noteRow(note, null, true, composer, 432, 0)
                    ScreenComponents.divider(null, 0L, composer, 0, 3)
                }
            }
            11 -> {
                // Kind 11 has no skip test; the Context must be usable to build an explicit Intent
                // for MainActivity.
                val context = captured as Context
                val composer = p2 as p0.q_2
                // The wordmark is 110f wide and its modifier carries the intent, so tapping it
                // opens the app's main activity.
                val wordmark = h4.a_2(R.drawable.widget_wordmark)
                val wordmarkModifier = e3.d_2.E(e3.d_2.d0(110f), 13)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
                // that is not an Activity.
                val openIntent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ab.d_2.f(wordmark, y5.r_2.i(wordmarkModifier, k4.g_2.a(openIntent)), 0, composer, 48)
                // u4.d_2.a is passed through p4.t_2 to g6.f_2.d between the wordmark and the
                // refresh control.
                val fill = u4.d_2.a
                g6.f_2.d(p4.t_2(fill), composer, 0)
                val mutedColor = WidgetColors.muted
                val fontSize = android.support.v4.media.session.b_2.D(16)
                val size = v2.m_2(fontSize)
                val weight = t4.b_2()
                // The refresh glyph uses the muted widget colour at size 16 with the weight from
                // t4.b_2().
                val refreshStyle = t4.f_2(mutedColor, size, weight, 120)
                val paddedModifier = ab.m_2.D(h4.k_2.a, 6f, 0f, 2)
                val refreshClass = RefreshWidget::class.java
                val parameters = a.a_2.Q()
                // The refresh modifier is built from RefreshWidget's class and the parameters from
                // a.a_2.Q(), and it is padded by 6f.
                val refreshModifier = y5.r_2.i(paddedModifier, k4.d_2(refreshClass, parameters))
                // WidgetLambda(18) is created only when the slot read returns the sentinel and is
                // then stored with composer.f0.
                var semantics = composer.K()
                if (semantics === empty) {
                    semantics = WidgetLambda(18)
                    composer.f0(semantics)
                }
                y5.r_2.g("↻", q4.c_2.a(refreshModifier, semantics as (Any?) -> Unit), refreshStyle, 0, composer, 6, 8)
            }
            12 -> {
                // Kind 12 draws a fixed "BREAKING" label at size 10 above the story headline at
                // size 15, both white; unlike the label, the headline passes 3 as the fourth
                // argument.
                val story = captured as Story
                val composer = p2 as p0.q_2
                val white = i1.w_2.c
                val labelColor = u4.h_2(white)
                val labelSize = android.support.v4.media.session.b_2.D(10)
                val labelFontSize = v2.m_2(labelSize)
                val labelWeight = t4.b_2()
                y5.r_2.g("BREAKING", null, t4.f_2(labelColor, labelFontSize, labelWeight, 120), 0, composer, 6, 10)
                val headline = story.headline
                val headlineColor = u4.h_2(white)
                val headlineSize = android.support.v4.media.session.b_2.D(15)
                val headlineFontSize = v2.m_2(headlineSize)
                val headlineWeight = t4.b_2()
                y5.r_2.g(headline, null, t4.f_2(headlineColor, headlineFontSize, headlineWeight, 120), 3, composer, 3072, 2)
            }
            13 -> {
                val line = captured as OneLine?
                val composer = p2 as p0.q_2
                // A null line shows a fixed muted prompt at size 13 instead of a label and text.
                if (line == null) {
                    // The two branches open groups with different keys and each closes its own
                    // with composer.p(false), so switching between null and non-null changes the
                    // group structure.
                    composer.V(676801694)
                    val mutedColor = WidgetColors.muted
                    val fontSize = android.support.v4.media.session.b_2.D(13)
                    val size = v2.m_2(fontSize)
                    y5.r_2.g("Open Lantern Daily to load the top line.", null, t4.f_2(mutedColor, size, null, 124), 1, composer, 3078, 2)
                    composer.p(false)
                } else {
                    composer.V(676928267)
                    val label = line.label
                    val accentColor = WidgetColors.accent
                    val labelSize = android.support.v4.media.session.b_2.D(11)
                    val labelFontSize = v2.m_2(labelSize)
                    val labelWeight = t4.b_2()
                    // The label is drawn in the accent colour at size 11 and the text in the body
                    // colour at size 14, passing 1 and 2 respectively as the fourth argument.
                    y5.r_2.g(label, null, t4.f_2(accentColor, labelFontSize, labelWeight, 120), 1, composer, 3072, 2)
                    val text = line.text
                    val bodyColor = WidgetColors.body
                    val textSize = android.support.v4.media.session.b_2.D(14)
                    val textFontSize = v2.m_2(textSize)
                    val textWeight = t4.b_2()
                    y5.r_2.g(text, null, t4.f_2(bodyColor, textFontSize, textWeight, 120), 2, composer, 3072, 2)
                    composer.p(false)
                }
            }
            14 -> {
                val lock = captured as qa.c_2
                // Kind 14 calls f(null) on the captured qa.c_2.
                lock.f(null)
            }
            else -> {
                // Every kind not matched above, not only 15, lands here, so captured must then be
                // a qa.h_2 or the cast throws.
                val semaphore = captured as qa.h_2
                semaphore.c()
            }
        }
        return Unit
    }

    /**
     * Secondary constructor that fixes kind to 14 and stores the lock as the captured value.
     */
    constructor(lock: qa.c_2, continuation: qa.b_2?) : this(14, lock)
}
