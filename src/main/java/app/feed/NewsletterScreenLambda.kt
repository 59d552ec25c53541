/*
 * Draws many small parts of a Compose screen from one class, and invoke always returns Unit. The
 * constructor's _kind picks the body that invoke runs: kind 0 passes four points to a path, and
 * kinds 1 to 28 draw a section header, fixed text labels, a 30f element or a snackbar, many of
 * them through the private render helpers below. Every other kind draws a paragraph-level diff
 * read from a JSONObject. Text colours follow one theme rule that reads ThemePreferences on every
 * call, so a theme change shows on the next call. Each branch casts p1, p2 and p3 to the types its
 * kind expects, and a mismatched argument throws ClassCastException.
 */
package app.feed

import androidx.compose.foundation.layout.LayoutWeightElement
import app.tasks.SwitchTask
import app.common.TextContentLambda
import app.news.AppData
import org.json.JSONObject
import java.util.Locale
import p0.a
import p0.B
import p0.c
import p0.D
import p0.d
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z
import h1.a
import h1.b
import h1.d
import i1.b
import i1.c
import i1.e
import i1.f
import androidx.compose.ui.text.font.FontWeight

// Shape and composable lambdas that share one class; _kind picks the body that invoke runs.
class NewsletterScreenLambda(@JvmField val _kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Every numbered case either runs its body inline or hands the same three arguments, after
     * casting them, to one helper. Any value outside 0 to 28, negatives included, falls to the
     * diff branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (_kind) {
            0 -> {
                // p1 is cast to i1.l0_2 and then again to i1.k_2, so the object passed as the
                // shape must be both types.
                val shape = p1 as i1.l0_2; val s = p2 as h1.f_2; val layoutDirection = p3 as v2.k_2
                // f is a quarter of h1.f_2.b(s.a). With d(s.a) = 200 and b(s.a) = 40, f is 10 and
                // the points passed in order are (10,0), (200,0), (190,40) and (0,40). Taken in
                // order they outline a parallelogram whose top edge sits f to the right of its
                // bottom edge.
                val f = h1.f_2.b(s.a) * 0.25f
                val path = shape as i1.k_2
                path.f(f, 0f); path.e(h1.f_2.d(s.a), 0f); path.e(h1.f_2.d(s.a) - f, h1.f_2.b(s.a)); path.e(0f, h1.f_2.b(s.a)); path.c()
            }
            1 -> {
                val q1 = p2 as p0.q_2
                // (p3 and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear. For
                // example, p3 = 16 passes while 17 and 0 do not. Only then is B() consulted, and
                // when it returns true, O() is called in place of the drawing. Every kind from 1
                // to 28 except 24 uses this same test.
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else StoryComponents.sectionHeader("Your newsletters", null, q1, 6, 2)
            }
            // Kinds 2 and 19 both go to renderCancelButton, so they draw the same output.
            2 -> renderCancelButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            3 -> {
                val q1 = p2 as p0.q_2
                // Kinds 3, 8, 10, 11, 12 and 25 repeat this body word for word with 30f. A change
                // to one of them does not reach the others.
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            4 -> {
                val q1 = p2 as p0.q_2
                // The theme check reads autoTheme first: "dark" gives true, "light" gives false,
                // and any other string falls back to darkMode.value. With autoTheme "light", the
                // second literal is chosen even when darkMode is true. The style starts from the
                // secondary font at D(15) with FontWeight.Bold, and j2.i0.b then applies the chosen
                // colour.
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Copy", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), q1, 6, 0, 65534) }
            }
            5 -> {
                val q1 = p2 as p0.q_2
                // Same as kind 4 except for the label and the colour pair. This pair also appears
                // for Keep R+, every Cancel label and New codes. The other pair appears for Copy,
                // Cancel subscription, Delete, Save, Turn on, Turn off and Continue.
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Done", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), q1, 6, 0, 65534) }
            }
            6 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Cancel subscription", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), q1, 6, 0, 65534) }
            }
            7 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Keep R+", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), q1, 6, 0, 65534) }
            }
            8 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            9 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), q1, 6, 0, 65534) }
            }
            10 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            11 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            12 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            13 -> {
                val q1 = p2 as p0.q_2
                // Reporters here and Topics in kind 15 both use sectionTitleStyle, with 18f and
                // 24f as the spacing value. Kind 14 and the no-topics helper use bodyTextStyle
                // with 10f.
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val textStyle = CommunityComposables.sectionTitleStyle(); l0.k5_2.b("Reporters", androidx.compose.foundation.layout.a_2.n(b1.n_2.f, 0f, 18f, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, q1, 54, 0, 65532) }
            }
            14 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val textStyle = CommunityComposables.bodyTextStyle(); l0.k5_2.b("Follow a reporter from their page to see them here.", androidx.compose.foundation.layout.a_2.l(b1.n_2.f, 0f, 10f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, q1, 54, 0, 65532) }
            }
            15 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else { val textStyle = CommunityComposables.sectionTitleStyle(); l0.k5_2.b("Topics", androidx.compose.foundation.layout.a_2.n(b1.n_2.f, 0f, 24f, 0f, 0f, 13), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, q1, 54, 0, 65532) }
            }
            // Kind 16 expects a w.b_2 as p1, whereas the label helpers expect a v.l1_2.
            16 -> renderNoTopicsMessage(p1 as w.b_2, p2 as p0.q_2, p3 as Int)
            17 -> renderDeleteButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            18 -> renderSaveButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            19 -> renderCancelButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            20 -> renderTurnOnButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            21 -> renderCancelDialogButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            22 -> renderNewCodesButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            23 -> renderTurnOffButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            // Kind 24 is the only numbered kind whose p1 shapes the output. It also tests its flag
            // word differently; see renderDataSection.
            24 -> renderDataSection(p1 as l0.u4_2, p2 as p0.q_2, p3 as Int)
            25 -> {
                val q1 = p2 as p0.q_2
                if ((p3 as Int) and 0x11 == 16 && q1.B()) q1.O()
                else v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), q1)
            }
            26 -> renderCancelRowButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            27 -> renderContinueButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            28 -> renderCancelLinkButton(p1 as v.l1_2, p2 as p0.q_2, p3 as Int)
            else -> {
                // p1 must be a JSONObject and p3 must be an Int. The value of p3 is never read,
                // but the cast still throws for any other type.
                val data = p1 as JSONObject; val composer = p2 as p0.q_2; (p3 as Int).javaClass
                // Indices of unchanged-paragraph runs the user expanded.
                val changed = composer.f(data)
                var remembered = composer.K()
                val empty = p0.m_2.a
                // A new empty z0.q_2 replaces the stored set only when composer.f(data) is true or
                // K() yields the p0.m_2.a sentinel. Otherwise the stored set is reused, so the
                // start indices already in it keep their runs expanded across calls.
                if (changed || remembered == empty) { remembered = z0.q_2<Int>(); composer.f0(remembered) }
                val expanded = remembered as z0.q_2<Int>
                val modifier = b1.n_2.f
                // The column is tagged "diff", and each collapsed row is tagged "same-" plus its
                // start index. Anything that looks these tags up must change together with them.
                val columnModifier = androidx.compose.ui.platform.a_2.a(modifier, "diff")
                val columnMeasurePolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                val compositeKeyHash = composer.P; val localMap = composer.m()
                val materialized = b1.a_2.c(columnModifier, composer)
                val constructor = a2.k_2.b
                // The order here is: Z, then l(constructor) only when O is true or i0() otherwise,
                // then the three Z calls with a2.k_2 fields around the key-hash step. This
                // sequence is closed by the p(true) at the end of this branch. The collapsed row
                // below repeats the same sequence.
                composer.Z()
                if (composer.O) composer.l(constructor) else composer.i0()
                p0.d_2.Z(columnMeasurePolicy, composer, a2.k_2.f)
                p0.d_2.Z(localMap, composer, a2.k_2.e)
                val setKeyHash = a2.k_2.g
                // The key-hash setter runs when O is true or when K() no longer equals
                // compositeKeyHash.
                if (composer.O || composer.K() != compositeKeyHash) CommonUtils.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                p0.d_2.Z(materialized, composer, a2.k_2.d)

                // optInt returns 0 for a missing key, so an absent count adds nothing to the
                // summary.
                val addCount = data.optInt("added"); val removedCount = data.optInt("removed"); val changedCount = data.optInt("changed")
                // The fixed sentence is chosen only when the three counts sum to 0 and there is no
                // "title" object.
                val summaryText = if (addCount + removedCount + changedCount == 0 && AppData.optObject(data, "title") == null)
                    "No change to the words. Only formatting or pictures changed."
                else {
                    // Parts keep the fixed order added, changed, removed, headline and are joined
                    // with ", ". Only the first character is then upper-cased with Locale.ROOT.
                    // With all counts at 0 and a title present, the result is just "Headline
                    // changed".
                    listOfNotNull(if (addCount > 0) "${FeedContent.pluralize("paragraph", addCount)} added" else null, if (changedCount > 0) "${FeedContent.pluralize("paragraph", changedCount)} changed" else null, if (removedCount > 0) "${FeedContent.pluralize("paragraph", removedCount)} removed" else null, if (AppData.optObject(data, "title") != null) "headline changed" else null).joinToString(", ").let {
                        if (it.length > 0) it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1) else it
                    }
                }
                // The summary uses bodyTextStyle recoloured with mutedTextColor. The spacing value
                // 10f is reused for the padding of collapsed rows.
                val summaryStyle = j2.i0.b(CommunityComposables.bodyTextStyle(), CommunityComposables.mutedTextColor(), 0L, null, null, 0L, null, 0L, null, 16777214)
                val spacing = 10f
                l0.k5_2.b(summaryText, androidx.compose.foundation.layout.a_2.n(modifier, 0f, spacing, 0f, 8f, 5), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 48, 0, 65532)
                val title = AppData.optObject(data, "title")
                // Each branch opens V with its own number, and the p(false) below closes whichever
                // one was opened. A new branch needs its own V number and the same closing call.
                if (title == null) composer.V(-1263307263)
                else {
                    composer.V(-1263307262)
                    // ParagraphBlockContent gets 0 as its second argument for the headline, 1 for
                    // added blocks and 2 for removed blocks.
                    FeedContent.changeBlock("Headline", CommunityComposables.headlineAccentColor(), x0.b_2.c(-1326385871, ParagraphBlockContent(title, 0, 0.toByte()), composer), composer, 390)
                }
                composer.p(false)
                // The loop uses a manual index rather than a for loop so that a run of "same"
                // blocks can be skipped in a single step.
                val blocks = AppData.optObjectList(data, "blocks")
                composer.V(-872017570)
                var index = 0
                while (index < blocks.size) {
                    // Each block is wrapped in V(-1262717828), closed by the p(false) at the
                    // bottom of the loop body. Each case opens and closes its own inner group
                    // inside that wrapper.
                    composer.V(-1262717828)
                    // Every element of blocks is cast to JSONObject, and any other element throws.
                    val block = blocks[index] as JSONObject
                    // A block whose "t" is missing or unknown opens and closes an empty group and
                    // draws nothing.
                    when (AppData.optString(block, "t")) {
                        "add" -> {
                            composer.V(-871988756)
                            // Added blocks take their header colour from this pair through the
                            // same theme rule.
                            val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFF5DBB7E else 0xFF1D6B3A)
                            FeedContent.changeBlock("Added", color, x0.b_2.c(-1764617734, ParagraphBlockContent(block, 1, 0.toByte()), composer), composer, 390)
                            composer.p(false)
                        }
                        "del" -> {
                            composer.V(-871985061)
                            val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFF9B9893 else 0xFF6B6B6B)
                            FeedContent.changeBlock("Removed", color, x0.b_2.c(-1002736423, ParagraphBlockContent(block, 2, 0.toByte()), composer), composer, 390)
                            composer.p(false)
                        }
                        "mod" -> {
                            composer.V(-1261545098)
                            // optJSONArray returns null when "w" is absent. In that case the
                            // builder stays empty and the Changed block still appears, with empty
                            // text.
                            val words = block.optJSONArray("w")
                            val highlight = CommunityComposables.addedHighlightColor()
                            val removedColor = CommunityComposables.removedTextColor()
                            val builder = j2.c_2()
                            // Each entry is [op, word]: "+" inserted, "-" deleted, anything else unchanged.
                            if (words != null) {
                                val length = words.length()
                                var wordIndex = 0
                                while (wordIndex < length) {
                                    // Entries that are not arrays are skipped. A single space is
                                    // appended before each kept entry after position 0, and not
                                    // between the words inside one entry.
                                    val word = words.optJSONArray(wordIndex)
                                    if (word != null) {
                                        if (wordIndex > 0) builder.c(" ")
                                        // optString(0) returns an empty string when the op is
                                        // missing, so such a word is shown unchanged.
                                        val op = word.optString(0)
                                        if (op == "+") {
                                            // The background for inserted words is derived from
                                            // addedHighlightColor with 0.16f. The text colour uses
                                            // the body pair, and the weight is FontWeight.SemiBold.
                                            val background = i1.w_2.b(0.16f, highlight)
                                            val textColor = if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) i1.n0_2.d(0xFFEDEBE7) else i1.n0_2.d(0xFF111111)
                                            val pushStyle = builder.e(j2.b0_2(textColor, 0L, FontWeight.SemiBold, null, null, null, null, 0L, null, null, null, background, null, null, 63482))
                                            // The value returned by e is handed to d in finally.
                                            // Each e is therefore matched by a d even if c throws.
                                            try { builder.c(word.optString(1)) }
                                            finally { builder.d(pushStyle) }
                                        } else if (op == "-") {
                                            // Deleted words use removedTextColor together with
                                            // u2.j_2.d and carry no background.
                                            val pushStyle2 = builder.e(j2.b0_2(removedColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, u2.j_2.d, null, 61438))
                                            try { builder.c(word.optString(1)) }
                                            finally { builder.d(pushStyle2) }
                                        } else builder.c(word.optString(1))
                                    }
                                    wordIndex += 1
                                }
                            }
                            val annotated = builder.f()
                            val color = if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) i1.n0_2.d(0xFFEDEBE7) else i1.n0_2.d(0xFF111111)
                            // The finished annotated text is handed to TextContentLambda with kind
                            // 6. The Changed header then uses the body-text colour pair rather
                            // than a colour of its own.
                            val lambdaSpec = x0.b_2.c(-240855112, TextContentLambda(6, annotated), composer)
                            FeedContent.changeBlock("Changed", color, lambdaSpec, composer, 390)
                            composer.p(false)
                        }
                        "same" -> {
                            composer.V(-1262661315)
                            // A run of unchanged paragraphs shows as one tappable row until expanded.
                            var end = index
                            // Starting at index, end moves past every consecutive "same" block.
                            // For blocks [add, same, same, same, del] with index 1, end becomes 4.
                            while (end < blocks.size && AppData.optString(blocks[end] as JSONObject, "t") == "same") end += 1
                            // The run is looked up by its first index only. Expanding index 1
                            // therefore opens all three paragraphs from 1 to 3.
                            if (expanded.contains(index)) {
                                composer.V(-1262485607)
                                val iterator = blocks.subList(index, end).iterator()
                                while (iterator.hasNext()) {
                                    // Each expanded paragraph shows its "s" string with
                                    // paragraphTextStyle, recoloured from the lighter text pair.
                                    val text = AppData.optString(iterator.next() as JSONObject, "s")
                                    val baseStyle = CommunityComposables.paragraphTextStyle()
                                    val style = j2.i0.b(baseStyle, if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) i1.n0_2.d(0xFFCBC8C3) else i1.n0_2.d(0xFF3A3A3A), 0L, null, null, 0L, null, 0L, null, 16777214)
                                    l0.k5_2.b(text, androidx.compose.foundation.layout.a_2.l(modifier, 0f, 6f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532)
                                }
                                composer.p(false)
                            } else {
                                composer.V(-872004463)
                                val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1f)
                                // or, unlike ||, evaluates both calls every time, so f(expanded)
                                // and d(index) always run in this order. The handler is rebuilt
                                // when either is true or when K() returns the sentinel.
                                val changedState = composer.f(expanded) or composer.d(index)
                                var clickHandler = composer.K()
                                if (changedState || clickHandler == empty) {
                                    // The handler receives the run's start index and the shared
                                    // expanded set, the same index that the contains check reads.
                                    clickHandler = ClickHandler(index, 2, expanded)
                                    composer.f0(clickHandler)
                                }
                                val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.f(rowModifier, false, null, null, clickHandler as () -> Unit, 7), 0f, spacing, 1)
                                val rowTagged = androidx.compose.ui.platform.a_2.a(padded, "same-$index")
                                val alignment = b1.b_2.p
                                val rowMeasurePolicy = v.j1_2.b(v.j_2.a, alignment, composer, 48)
                                val rowKeyHash = composer.P; val rowLocalMap = composer.m()
                                val rowMaterialized = b1.a_2.c(rowTagged, composer)
                                val rowConstructor = a2.k_2.b
                                composer.Z()
                                if (composer.O) composer.l(rowConstructor) else composer.i0()
                                p0.d_2.Z(rowMeasurePolicy, composer, a2.k_2.f)
                                p0.d_2.Z(rowLocalMap, composer, a2.k_2.e)
                                val rowSetKeyHash = a2.k_2.g
                                if (composer.O || composer.K() != rowKeyHash) CommonUtils.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                                p0.d_2.Z(rowMaterialized, composer, a2.k_2.d)
                                // The weight is the constant 1.0f, so this check never throws. The
                                // two dividers get equal weight and split the row's spare width
                                // around the caption.
                                if (!(1.0f > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                StoryComponents.divider(LayoutWeightElement(1.0f, true), 0L, composer, 0, 2)
                                // The count is end - index, which is 3 for a run covering blocks 1
                                // to 3.
                                val counter = FeedContent.pluralize("paragraph", end - index)
                                val captionStyle = CommunityComposables.captionTextStyle()
                                val color = if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) i1.n0_2.d(0xFFCBC8C3) else i1.n0_2.d(0xFF3A3A3A)
                                // Two spaces pad each side of the caption so that it stands apart
                                // from the dividers.
                                l0.k5_2.b("  $counter unchanged  ", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(captionStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 0, 0, 65534)
                                if (!(1.0f > 0.0)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                StoryComponents.divider(LayoutWeightElement(1.0f, true), 0L, composer, 0, 2)
                                // p(true) closes the row node opened by the Z sequence above, and
                                // p(false) then closes V(-872004463).
                                composer.p(true)
                                composer.p(false)
                            }
                            // This closes V(-1262661315), the group opened for the whole "same"
                            // case, whichever sub-branch ran.
                            composer.p(false)
                            // Setting index to end - 1 lets the += 1 below land on the first block
                            // after the run. In the example above, index goes from 1 to 3 and then
                            // to 4, the del block.
                            index = end - 1
                        }
                        else -> { composer.V(-1286385398); composer.p(false) }
                    }
                    index += 1
                    composer.p(false)
                }
                // This closes V(-872017570), the group around the whole block list. The p(true)
                // that follows closes the column node.
                composer.p(false)
                composer.p(true)
            }
        }
        return Unit
    }

    /**
     * The item is not read. The text and padding match kind 14: bodyTextStyle with 10f.
     */
    private fun renderNoTopicsMessage(item: w.b_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val textStyle = CommunityComposables.bodyTextStyle(); l0.k5_2.b("No topics yet.", androidx.compose.foundation.layout.a_2.l(b1.n_2.f, 0f, 10f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65532) }
    }
    /**
     * Delete, Save, Turn on, Turn off and Continue share this body and colour pair and differ only
     * in their label.
     */
    private fun renderDeleteButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Delete", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    private fun renderSaveButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Save", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    /**
     * Kinds 2 and 19 reach this helper. Its body matches renderCancelDialogButton,
     * renderCancelRowButton and renderCancelLinkButton, so all four draw the same Cancel label.
     */
    private fun renderCancelButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    private fun renderTurnOnButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Turn on", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    private fun renderCancelDialogButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    /**
     * New codes uses the same colour pair as the Cancel helpers.
     */
    private fun renderNewCodesButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("New codes", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    private fun renderTurnOffButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Turn off", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    /**
     * Unlike the label helpers, this one fills in part of its flag word itself before running the
     * usual skip test.
     */
    private fun renderDataSection(data: l0.u4_2, composer: p0.q_2, intValue: Int) {
        var num = intValue
        // When bits 2 and 4 (mask 6) are both clear, the flag is filled in from composer.f(data):
        // 4 if it returns true, 2 if not. For example, intValue 0 with f returning true gives num
        // 4.
        if (num and 6 == 0) num = num or (if (composer.f(data)) 4 else 2)
        // The mask 0x13 == 18 needs bits 0x10 and 0x02 set and bit 0x01 clear, so num 18 passes
        // and 20 does not. In the draw path, changed is (num and 14) == 4. With num 4, a new
        // SwitchTask(5, data) is made and stored through f0. With num 2, the K() value is reused
        // unless it is the p0.m_2.a sentinel. The message comes from data.a.a.
        if (num and 0x13 == 18 && composer.B()) composer.O()
        else { val message = data.a.a; val changed = (num and 14) == 4; var action: Any? = composer.K(); if (changed || action == p0.m_2.a) { action = SwitchTask(5, data); composer.f0(action) }; SnackbarComponents.appSnackbar(message, action as () -> Unit, composer, 0) }
    }
    private fun renderCancelRowButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    /**
     * Continue shares the colour pair used by Delete and Turn off, not the pair used by the Cancel
     * labels.
     */
    private fun renderContinueButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFF2453A else 0xFFDE0000); l0.k5_2.b("Continue", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
    private fun renderCancelLinkButton(scope: v.l1_2, composer: p0.q_2, intValue: Int) {
        if (intValue and 0x11 == 16 && composer.B()) composer.O()
        else { val fontFamily = FontSettings.getSecondaryFont(); val fontWeight = FontWeight.Bold; val fontSize = android.support.v4.media.session.b_2.D(15); val textStyle = j2.i0(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177); val color = i1.n0_2.d(if (when (ThemePreferences.autoTheme.value) { "dark" -> true; "light" -> false; else -> ThemePreferences.darkMode.value }) 0xFFEDEBE7 else 0xFF111111); l0.k5_2.b("Cancel", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, j2.i0.b(textStyle, color, 0L, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534) }
    }
}
