/*
 * Draws one of four feed UI pieces through the composer passed to invoke, with the piece chosen by
 * variant. Variants 0 and 1 turn the stored states and the receiver into a ListScreenContent
 * builder and pass it, with a screen modifier, to o7.a_2.a. Variant 2 draws a "For you" column: a
 * title, then followed chips with an Edit chip when that list is non-empty, then a loading
 * indicator, a row of topic picks with its own Edit chip, or a lone "Pick topics" chip. Every
 * other variant draws a row that reports how many reported posts are hidden, with a bold label
 * that runs a ScopedAction. Each constructor fixes which objects fill the three state slots, and
 * invoke casts them back by variant, so the stored types must match the branch that will read
 * them.
 */
package app.feed

import androidx.compose.foundation.layout.LayoutWeightElement
import org.json.JSONObject
import p0.a
import p0.B
import p0.b
import p0.c
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.h
import p0.i0
import p0.K
import p0.k
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds one variant number, a FeedActions and three untyped state slots. The meaning of each slot
 * depends on the variant, as the casts in invoke show.
 */
class FeedItemContent : y9.f_2 {

    /**
     * Chooses the branch in invoke. Values 0 and 1 come only from the five-argument constructor,
     * and the other two constructors fix 2 and 3. Any value other than 0, 1 or 2 falls into the
     * hidden-posts branch.
     */
    @JvmField
    val variant: Int

    /**
     * Shared by every branch. It is passed into each click handler and content builder, and it is
     * among the inputs checked with composer.h before any of them is rebuilt.
     */
    @JvmField
    val actions: FeedActions

    /**
     * Variant 0 reads this as the first g6.FeedSource, variant 1 as a p0.d2_2 selection, variant 2
     * as the followed-list state, and the last branch as the p0.y0_2 hidden count.
     */
    @JvmField
    val firstState: Any?

    @JvmField
    val secondState: Any?

    @JvmField
    val thirdState: Any?

    constructor(actions: FeedActions, firstState: p0.u0_2<Any?>, secondState: p0.u0_2<Any?>, thirdState: p0.u0_2<Any?>) {
        // The three p0.u0_2 states become followed, loading and picks, in that order, inside
        // invoke.
        variant = 2
        this.actions = actions
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    /**
     * The caller picks the variant here. Only branches 0 (two FeedSource values) and 1 (a p0.d2_2
     * and a p0.u0_2) read the slots as these types; other variants cast them to other types and
     * would throw ClassCastException.
     */
    constructor(firstState: Any?, thirdState: na.c_2, actions: FeedActions, secondState: Any?, variant: Int) {
        this.variant = variant
        this.firstState = firstState
        this.thirdState = thirdState
        this.actions = actions
        this.secondState = secondState
    }

    /**
     * Builds the hidden-posts row. firstState holds the count, read through f(), and secondState
     * is the state handed to ScopedAction.
     */
    constructor(thirdState: na.c_2, actions: FeedActions, firstState: p0.y0_2, secondState: p0.y0_2) {
        variant = 3
        this.thirdState = thirdState
        this.actions = actions
        this.firstState = firstState
        this.secondState = secondState
    }

    /**
     * Returns m9.o_2.a on every path. Only variants 0 and 1 read receiver, and only variant 2 and
     * the last branch read flags, which they cast to Int.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                // Both FeedSource values, the scope, the actions and the receiver list are
                // checked, and all five go into the builder.
                val source = firstState as g6.FeedSource
                val scope = thirdState as na.c_2
                val otherSource = secondState as g6.FeedSource
                val list = receiver as List<*>
                val composer = composerArg as p0.q_2
                val listModifier = FeedUi.screenModifier(androidx.compose.foundation.layout.c_2.c)
                // Kotlin's infix or evaluates both sides, so every composer.h call here runs on
                // each pass, even when an earlier one already returned true.
                val sourceChanged = composer.h(source) or composer.h(scope)
                val anyChanged = sourceChanged or composer.h(actions) or composer.h(list) or composer.h(otherSource)
                var content = composer.K()
                // A new ListScreenContent is made and passed to f0 only when a checked input
                // reports true or composer.K returns the p0.m_2.a sentinel. Otherwise the object
                // that K returned is used as it is.
                if (anyChanged || content === p0.m_2.a) {
                    val builder = ListScreenContent(source, otherSource, actions, list, scope)
                    composer.f0(builder)
                    content = builder
                }
                // This call matches the one in variant 1 argument for argument; only the content
                // object differs between the two list variants.
                o7.a_2.a(listModifier, null, null, null, null, null, false, content as y9.c_2, composer, 0, 254)
            }
            1 -> {
                // The receiver here is a single JSONObject item, not a list. The selection is
                // checked with composer.f, while the item, scope and actions are checked with
                // composer.h.
                val selection = firstState as p0.d2_2<Any?>
                val scope = thirdState as na.c_2
                val expanded = secondState as p0.u0_2<Any?>
                val item = receiver as JSONObject
                val composer = composerArg as p0.q_2
                val listModifier = FeedUi.screenModifier(androidx.compose.foundation.layout.c_2.c)
                val itemChanged = composer.f(selection) or composer.h(item) or composer.h(scope)
                val anyChanged = itemChanged or composer.h(actions)
                var content = composer.K()
                if (anyChanged || content === p0.m_2.a) {
                    val builder = ListScreenContent(actions, scope, item, expanded, selection)
                    composer.f0(builder)
                    content = builder
                }
                o7.a_2.a(listModifier, null, null, null, null, null, false, content as y9.c_2, composer, 0, 254)
            }
            2 -> {
                // Only .value is read from these three states, each time one of them is consulted
                // below.
                val followed: p0.d2_2<Any?> = firstState as p0.u0_2<Any?>
                val loading: p0.d2_2<Any?> = secondState as p0.u0_2<Any?>
                val picks: p0.d2_2<Any?> = thirdState as p0.u0_2<Any?>
                val composer = composerArg as p0.q_2
                val changedFlags = flags as Int
                // These alignments are reused throughout: f for both Edit boxes, o for the two
                // chip rows, and p inside each chip and the pick chip.
                val boxAlignment = b1.b_2.f
                val rowTop = b1.b_2.o
                val rowCenter = b1.b_2.p
                // Skip when the composer reports nothing changed
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // 16 is passed as the horizontal value to a_2.l, and 18 is passed as the
                    // second of four values to a_2.n.
                    val horizontalPadding = 16f
                    val base = b1.n_2.f
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(base, horizontalPadding, 0.0f, 2),
                        0.0f, 18f, 0.0f, 0.0f, 13,
                    )
                    // Each layout node below follows the same sequence: build a policy, read
                    // composer.P and composer.m(), materialize the modifier, call Z, then call
                    // l(factory) or i0() depending on composer.O, and finally apply the policy,
                    // locals, hash and modifier through p0.d_2.Z with the a2.k_2 setters. This
                    // column is closed by the last composer.p(true) of the branch.
                    val columnPolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = b1.a_2.c(columnModifier, composer)
                    val nodeFactory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = a2.k_2.f
                    p0.d_2.Z(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = a2.k_2.e
                    p0.d_2.Z(columnLocals, composer, setLocals)
                    val setHash = a2.k_2.g
                    // The hash setter runs only when composer.O is true or when composer.K()
                    // differs from the hash read above.
                    if (composer.O || composer.K() != columnHash) {
                        CommonHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = a2.k_2.d
                    p0.d_2.Z(columnMaterialized, composer, setModifier)
                    // The fixed title is drawn on every pass that is not skipped, whether or not
                    // any chips follow it.
                    l0.k5_2.b(
                        "For you", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        FeedTheme.titleStyle(), composer, 6, 0, 65534,
                    )
                    // A null value falls back to n9.t_2.f, and emptiness is then decided on that
                    // fallback.
                    var followedList = followed.value as List<*>?
                    if (followedList == null) {
                        followedList = n9.t_2.f
                    }
                    val empty = followedList!!.isEmpty()
                    val rectangle = i1.n0_2.a
                    val noValue = p0.m_2.a
                    // A non-empty followed list adds a spacer, a chip row and an Edit chip. An
                    // empty list only opens the group with the other key. Either group is closed
                    // by the shared p(false) that follows.
                    if (!empty) {
                        composer.V(1199577671)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.g(base, 12f), composer)
                        val rowModifier = a.a_2.H(base, a.a_2.V(composer))
                        val spacing = 8f
                        // Children are spaced 8 apart with top alignment. The same 8 is also used
                        // as each chip's second padding value.
                        val rowPolicy = v.j1_2.b(v.j_2.g(spacing), rowTop, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = b1.a_2.c(rowModifier, composer)
                        composer.Z()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(rowPolicy, composer, setMeasurePolicy)
                        p0.d_2.Z(rowLocals, composer, setLocals)
                        if (composer.O || composer.K() != rowHash) {
                            CommonHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                        }
                        p0.d_2.Z(rowMaterialized, composer, setModifier)
                        // This group wraps the loop and is closed by the p(false) right after it.
                        // Each iteration opens one chip node, which its own p(true) closes.
                        composer.V(-116996463)
                        @Suppress("UNCHECKED_CAST")
                        for (item in followedList as Iterable<JSONObject>) {
                            // Only the exact string "author" counts as an author. Any other type
                            // value gets the topic icon and the same click action with isAuthor
                            // false.
                            val isAuthor = app.news.JsonFields.string(item, "type").equals("author")
                            val chipBackground = androidx.compose.foundation.a_2.b(
                                y5.r_2.j(base, FeedUi.chipShape), FeedTheme.chipBackground(), rectangle,
                            )
                            // isAuthor is checked with composer.g, and actions and item with
                            // composer.h. ChipClickAction with code 1 is rebuilt on a reported
                            // change or when K returns the sentinel.
                            val chipChanged = composer.g(isAuthor) or composer.h(actions) or composer.h(item)
                            var onClick = composer.K()
                            if (chipChanged || onClick === noValue) {
                                onClick = ChipClickAction(isAuthor, actions, item, 1)
                                composer.f0(onClick)
                            }
                            val clickableChip = androidx.compose.foundation.a_2.f(
                                chipBackground, false, null, null, onClick as y9.a_2, 7,
                            )
                            val chipPadding = 14f
                            // 14 and 8 are passed to a_2.k after the click modifier. The 14 is
                            // reused as the c_2.m argument for the icon.
                            val chipModifier = androidx.compose.foundation.layout.a_2.k(clickableChip, chipPadding, spacing)
                            val chipPolicy = v.j1_2.b(v.j_2.a, rowCenter, composer, 48)
                            val chipHash = composer.P
                            val chipLocals = composer.m()
                            val chipMaterialized = b1.a_2.c(chipModifier, composer)
                            val chipFactory = a2.k_2.b
                            composer.Z()
                            if (composer.O) {
                                composer.l(chipFactory)
                            } else {
                                composer.i0()
                            }
                            p0.d_2.Z(chipPolicy, composer, a2.k_2.f)
                            p0.d_2.Z(chipLocals, composer, a2.k_2.e)
                            val chipSetHash = a2.k_2.g
                            if (composer.O || composer.K() != chipHash) {
                                CommonHelpers.setCompositeKeyHash(chipHash, composer, chipHash, chipSetHash)
                            }
                            p0.d_2.Z(chipMaterialized, composer, a2.k_2.d)
                            val icon = if (isAuthor) FeedIcons.author else FeedIcons.topic
                            val tint = FeedTheme.iconTint()
                            l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(base, chipPadding), tint, composer, 432, 0)
                            v.c_2.b(androidx.compose.foundation.layout.c_2.q(base, 6f), composer)
                            // The chip text is the item's "name" field, styled with the chip text
                            // color and medium weight.
                            l0.k5_2.b(
                                app.news.JsonFields.string(item, "name"), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                j2.i0.b(FeedTheme.bodyStyle(), FeedTheme.chipTextColor(), 0L, FontWeight.Medium, null, 0L, null, 0L, null, 16777210),
                                composer, 0, 0, 65534,
                            )
                            composer.p(true)
                        }
                        composer.p(false)
                        // The Edit chip uses the chip shape but, unlike the chips, receives no
                        // chipBackground. Its handler is ActionHandler with code 27.
                        val editClip = y5.r_2.j(base, FeedUi.chipShape)
                        val editChanged = composer.h(actions)
                        var onEdit = composer.K()
                        if (editChanged || onEdit === noValue) {
                            onEdit = ActionHandler(actions, 27)
                            composer.f0(onEdit)
                        }
                        val editModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.f(editClip, false, null, null, onEdit as y9.a_2, 7),
                            14f, spacing,
                        )
                        val boxPolicy = v.p_2.e(boxAlignment, false)
                        val boxHash = composer.P
                        val boxLocals = composer.m()
                        val boxMaterialized = b1.a_2.c(editModifier, composer)
                        val boxFactory = a2.k_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.l(boxFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(boxPolicy, composer, a2.k_2.f)
                        p0.d_2.Z(boxLocals, composer, a2.k_2.e)
                        val boxSetHash = a2.k_2.g
                        if (composer.O || composer.K() != boxHash) {
                            CommonHelpers.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
                        }
                        p0.d_2.Z(boxMaterialized, composer, a2.k_2.d)
                        val editBase = FeedTheme.bodyStyle()
                        // Worked example: "dark" gives true and "light" gives false. Any other
                        // mode, including null, uses systemDark, so with mode null and systemDark
                        // true the text color is built from 4294067514L.
                        val mode = ThemeSettings.mode.value as String?
                        val isDark = if (mode == "dark") true
                            else if (mode == "light") false
                            else (ThemeSettings.systemDark.value as Boolean)
                        l0.k5_2.b(
                            "Edit", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            j2.i0.b(
                                editBase,
                                if (isDark) i1.n0_2.d(4294067514L) else i1.n0_2.d(4292739072L),
                                0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777210,
                            ),
                            composer, 6, 0, 65534,
                        )
                        // The first p(true) closes the Edit box and the second closes the
                        // followed-chip row.
                        composer.p(true)
                        composer.p(true)
                    } else {
                        composer.V(1191757239)
                    }
                    // Closes whichever group the followed branch opened, so both paths leave the
                    // composer at the same depth before the picks section.
                    composer.p(false)
                    // Loading takes priority: while loading is true, picks is not read. When
                    // loading is false, an empty picks list shows the single "Pick topics" chip.
                    if (loading.value as Boolean) {
                        composer.V(1201040003)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.g(base, 6f), composer)
                        LoadingIndicator.show(0, composer)
                        composer.p(false)
                    } else if (!(picks.value as List<*>).isEmpty()) {
                        composer.V(1201177271)
                        // This row gets the same spacing and policy as the followed row, plus the
                        // string "foryou-picks" through androidx.compose.ui.platform.a_2.a and 10
                        // and 4 as a_2.n arguments.
                        val rowModifier = androidx.compose.ui.platform.a_2.a(
                            a.a_2.H(
                                androidx.compose.foundation.layout.a_2.n(base, 0.0f, 10f, 0.0f, 4f, 5),
                                a.a_2.V(composer),
                            ),
                            "foryou-picks",
                        )
                        val spacing = 8f
                        val rowPolicy = v.j1_2.b(v.j_2.g(spacing), rowTop, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = b1.a_2.c(rowModifier, composer)
                        val rowFactory = a2.k_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.l(rowFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(rowPolicy, composer, a2.k_2.f)
                        p0.d_2.Z(rowLocals, composer, a2.k_2.e)
                        val rowSetHash = a2.k_2.g
                        if (composer.O || composer.K() != rowHash) {
                            CommonHelpers.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                        }
                        p0.d_2.Z(rowMaterialized, composer, a2.k_2.d)
                        // Wraps the pick loop and is closed by the p(false) after the loop.
                        composer.V(534066073)
                        @Suppress("UNCHECKED_CAST")
                        for (pick in picks.value as List<app.news.TopicPick>) {
                            val chipBackground = androidx.compose.foundation.a_2.b(
                                y5.r_2.j(base, FeedUi.chipShape), FeedTheme.chipBackground(), rectangle,
                            )
                            // The pick is checked with composer.f and actions with composer.h. The
                            // handler is regex.ItemClickAction with code 14.
                            val chipChanged = composer.f(pick) or composer.h(actions)
                            var onClick = composer.K()
                            if (chipChanged || onClick === noValue) {
                                onClick = regex.ItemClickAction(pick, 14, actions)
                                composer.f0(onClick)
                            }
                            val clickableChip = androidx.compose.foundation.a_2.f(
                                chipBackground, false, null, null, onClick as y9.a_2, 7,
                            )
                            val chipPadding = 14f
                            val chipModifier = androidx.compose.foundation.layout.a_2.k(clickableChip, chipPadding, spacing)
                            val chipPolicy = v.j1_2.b(v.j_2.a, rowCenter, composer, 48)
                            val chipHash = composer.P
                            val chipLocals = composer.m()
                            val chipMaterialized = b1.a_2.c(chipModifier, composer)
                            val chipFactory = a2.k_2.b
                            composer.Z()
                            if (composer.O) {
                                composer.l(chipFactory)
                            } else {
                                composer.i0()
                            }
                            p0.d_2.Z(chipPolicy, composer, a2.k_2.f)
                            p0.d_2.Z(chipLocals, composer, a2.k_2.e)
                            val chipSetHash = a2.k_2.g
                            if (composer.O || composer.K() != chipHash) {
                                CommonHelpers.setCompositeKeyHash(chipHash, composer, chipHash, chipSetHash)
                            }
                            p0.d_2.Z(chipMaterialized, composer, a2.k_2.d)
                            val icon = FeedIcons.topic
                            val tint = FeedTheme.iconTint()
                            // Apart from the icon, the only argument that differs from the
                            // followed-chip icon call is 438 instead of 432.
                            l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(base, chipPadding), tint, composer, 438, 0)
                            v.c_2.b(androidx.compose.foundation.layout.c_2.q(base, 6f), composer)
                            l0.k5_2.b(
                                pick.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                j2.i0.b(FeedTheme.bodyStyle(), FeedTheme.chipTextColor(), 0L, FontWeight.Medium, null, 0L, null, 0L, null, 16777210),
                                composer, 0, 0, 65534,
                            )
                            composer.p(true)
                        }
                        composer.p(false)
                        // Same Edit box as in the followed section, but it carries the string
                        // "foryou-picks-edit" and ActionHandler code 28.
                        val editClip = y5.r_2.j(base, FeedUi.chipShape)
                        val editChanged = composer.h(actions)
                        var onEdit = composer.K()
                        if (editChanged || onEdit === noValue) {
                            onEdit = ActionHandler(actions, 28)
                            composer.f0(onEdit)
                        }
                        val editModifier = androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.f(editClip, false, null, null, onEdit as y9.a_2, 7),
                                14f, spacing,
                            ),
                            "foryou-picks-edit",
                        )
                        val boxPolicy = v.p_2.e(boxAlignment, false)
                        val boxHash = composer.P
                        val boxLocals = composer.m()
                        val boxMaterialized = b1.a_2.c(editModifier, composer)
                        val boxFactory = a2.k_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.l(boxFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(boxPolicy, composer, a2.k_2.f)
                        p0.d_2.Z(boxLocals, composer, a2.k_2.e)
                        val boxSetHash = a2.k_2.g
                        if (composer.O || composer.K() != boxHash) {
                            CommonHelpers.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
                        }
                        p0.d_2.Z(boxMaterialized, composer, a2.k_2.d)
                        val editBase = FeedTheme.bodyStyle()
                        // Applies the same dark/light/system rule as the followed Edit label,
                        // choosing between the same two color values.
                        val mode = ThemeSettings.mode.value as String?
                        val isDark = if (mode == "dark") true
                            else if (mode == "light") false
                            else (ThemeSettings.systemDark.value as Boolean)
                        l0.k5_2.b(
                            "Edit", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            j2.i0.b(
                                editBase,
                                if (isDark) i1.n0_2.d(4294067514L) else i1.n0_2.d(4292739072L),
                                0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777210,
                            ),
                            composer, 6, 0, 65534,
                        )
                        // The two p(true) calls close the Edit box and the pick row, and the
                        // p(false) closes the group opened for this branch.
                        composer.p(true)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // No picks and not loading: one clickable chip with ActionHandler code 29.
                        // Its background takes the same a_2.n arguments (10 and 4) that the picks
                        // row uses.
                        composer.V(1285716515)
                        val pickBackground = androidx.compose.foundation.a_2.b(
                            y5.r_2.j(
                                androidx.compose.foundation.layout.a_2.n(base, 0.0f, 10f, 0.0f, 4f, 5),
                                FeedUi.chipShape,
                            ),
                            FeedTheme.chipBackground(), rectangle,
                        )
                        val pickChanged = composer.h(actions)
                        var onPick = composer.K()
                        if (pickChanged || onPick === noValue) {
                            onPick = ActionHandler(actions, 29)
                            composer.f0(onPick)
                        }
                        val clickablePick = androidx.compose.foundation.a_2.f(pickBackground, false, null, null, onPick as y9.a_2, 7)
                        val chipPadding = 14f
                        val pickModifier = androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.k(clickablePick, chipPadding, 8f),
                            "foryou-pick-topics",
                        )
                        val pickPolicy = v.j1_2.b(v.j_2.a, rowCenter, composer, 48)
                        val pickHash = composer.P
                        val pickLocals = composer.m()
                        val pickMaterialized = b1.a_2.c(pickModifier, composer)
                        val pickFactory = a2.k_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.l(pickFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(pickPolicy, composer, a2.k_2.f)
                        p0.d_2.Z(pickLocals, composer, a2.k_2.e)
                        val pickSetHash = a2.k_2.g
                        if (composer.O || composer.K() != pickHash) {
                            CommonHelpers.setCompositeKeyHash(pickHash, composer, pickHash, pickSetHash)
                        }
                        p0.d_2.Z(pickMaterialized, composer, a2.k_2.d)
                        val icon = FeedIcons.topic
                        val tint = FeedTheme.iconTint()
                        l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(base, chipPadding), tint, composer, 438, 0)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.q(base, 6f), composer)
                        // The label is fixed text, so 6 is passed where the followed and pick
                        // chips pass 0 for their data-driven names.
                        l0.k5_2.b(
                            "Pick topics", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            j2.i0.b(FeedTheme.bodyStyle(), FeedTheme.chipTextColor(), 0L, FontWeight.Medium, null, 0L, null, 0L, null, 16777210),
                            composer, 6, 0, 65534,
                        )
                        composer.p(true)
                        composer.p(false)
                    }
                    // Closes the column node opened before the title.
                    composer.p(true)
                }
            }
            else -> {
                // The last branch reads firstState as the count and secondState as the state
                // passed to the show action. hiddenCount.f() is called once for each text
                // decision.
                val scope = thirdState as na.c_2
                val hiddenCount = firstState as p0.y0_2
                val revealState = secondState as p0.y0_2
                val composer = composerArg as p0.q_2
                val changedFlags = flags as Int
                // Skip when the composer reports nothing changed
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val base = b1.n_2.f
                    // The row carries the string "community-hidden", with 16 and 10 passed to
                    // a_2.k around c_2.e(base, 1.0f).
                    val rowModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.e(base, 1.0f), 16f, 10f,
                        ),
                        "community-hidden",
                    )
                    val rowCenter = b1.b_2.p
                    val rowPolicy = v.j1_2.b(v.j_2.a, rowCenter, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = b1.a_2.c(rowModifier, composer)
                    val rowFactory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(rowFactory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(rowPolicy, composer, a2.k_2.f)
                    p0.d_2.Z(rowLocals, composer, a2.k_2.e)
                    val rowSetHash = a2.k_2.g
                    if (composer.O || composer.K() != rowHash) {
                        CommonHelpers.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                    }
                    p0.d_2.Z(rowMaterialized, composer, a2.k_2.d)
                    // Worked example: a count of 1 gives the fixed singular sentence. A count of
                    // 3, or of 0, goes to CommonHelpers.joinWithNumber with "You hid " and " posts
                    // you reported.".
                    val message = if (hiddenCount.f() == 1) "You hid 1 post you reported."
                        else CommonHelpers.joinWithNumber(hiddenCount.f(), "You hid ", " posts you reported.")
                    val messageStyle = FeedTheme.captionStyle()
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The message receives LayoutWeightElement with weight 1.0 and fill true as
                    // its modifier, in the same row as the label after it.
                    l0.k5_2.b(
                        message, LayoutWeightElement(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        messageStyle, composer, 0, 0, 65532,
                    )
                    // Follows the same rule as the message: exactly 1 gives "Show it", and any
                    // other count, including 0, gives "Show them".
                    val buttonLabel = if (hiddenCount.f() == 1) "Show it" else "Show them"
                    val linkBase = FeedTheme.bodyStyle()
                    // The label color follows the same dark/light/system rule as the Edit labels,
                    // inlined as a nested if expression.
                    val mode = ThemeSettings.mode.value as String?
                    val linkStyle = j2.i0.b(
                        linkBase,
                        i1.n0_2.d(
                            if (if (mode == "dark") true
                                else if (mode == "light") false
                                else (ThemeSettings.systemDark.value as Boolean)) 4294067514L else 4292739072L,
                        ),
                        0L, FontWeight.Bold, null, 0L, null, 0L, null, 16777210,
                    )
                    val role = h2.h_2(0)
                    // Only scope and actions are checked. revealState goes into ScopedAction with
                    // code 15 as it is.
                    val changed = composer.h(scope) or composer.h(actions)
                    var onShow = composer.K()
                    if (changed || onShow === p0.m_2.a) {
                        onShow = app.work.ScopedAction(scope, actions, revealState, 15)
                        composer.f0(onShow)
                    }
                    // The label carries the string "community-unhide", the role built above is
                    // passed to the click modifier, and 6 is passed to a_2.j.
                    l0.k5_2.b(
                        buttonLabel,
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.a_2.f(base, false, null, role, onShow as y9.a_2, 3),
                                6f,
                            ),
                            "community-unhide",
                        ),
                        0L, 0L, 0L, null, 0L, 0, false, 0, 0, linkStyle, composer, 0, 0, 65532,
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.p(true)
                }
            }
        }
        // Every branch ends here with the same m9.o_2.a value, whatever was drawn.
        return m9.o_2.a
    }
}
