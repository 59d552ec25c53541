/*
 * Builds two Compose content bodies from one class, and the constructor that runs sets which one.
 * Variant 0 passes a title, a refreshing flag, a cached refresh action and a nested content lambda
 * to RefreshLayouts.RefreshableContent. Variant 1 lays out a link preview sheet as one column
 * holding a handle bar, a row with source, title and optional image, an optional summary, an
 * optional date and reading-time line, and two buttons. Both constructors store their arguments in
 * seven shared Any fields. invoke casts those fields back according to variant, so what each field
 * holds depends on which constructor ran.
 */
package app.feed

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.text.font.FontWeight
import app.news.LinkSummary
import app.news.Story
import p0.a
import p0.B
import p0.b
import p0.e
import p0.f
import p0.f0
import p0.g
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

/**
 * Composable content lambda with two variants: the body of the pull-to-refresh box (variant 0)
 * and the link preview bottom sheet (variant 1).
 */
class StoryContentLambda : y9.f_2 {
    /**
     * Only 0, from the refresh constructor, and 1, from the link preview constructor, are ever
     * set. invoke treats any value other than 0 as the preview.
     */
    val variant: Int
    /**
     * Variant 0 stores refreshSource, titleState, loadingState, pullState, contentState and
     * auxiliaryState in source through callback. Variant 1 stores linkSummary, story,
     * coroutineScope, sheetState in state, onDismiss, and navigator in controller. Each field is
     * cast back to the type its own variant stored, so a mismatch throws ClassCastException.
     */
    val source: Any
    val item: Any
    val handle: Any
    val controller: Any
    val state: Any
    val callback: Any

    constructor(
        refreshSource: g6.i_2,
        titleState: p0.u0_2<Any?>,
        loadingState: p0.u0_2<Any?>,
        pullState: PullToRefreshState,
        contentState: p0.u0_2<Any?>,
        auxiliaryState: p0.u0_2<Any?>
    ) {
        variant = 0
        source = refreshSource
        item = titleState
        handle = loadingState
        controller = pullState
        state = contentState
        callback = auxiliaryState
    }

    /**
     * Both branches return Unit, and neither reads receiver.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val refreshSource = source as g6.i_2
                val titleState: p0.d2_2<Any?> = item as p0.u0_2<Any?>
                val loadingState = handle as p0.u0_2<Any?>
                val pullState = controller as PullToRefreshState
                val contentState = state as p0.u0_2<Any?>
                val auxiliaryState = callback as p0.u0_2<Any?>
                val composer = composerArg as p0.q_2
                val changed = changedArg as Int
                // Worked case: changed 16 masked with 0x11 gives 16, so when composer.B() is also
                // true only composer.O() runs and the else branch is skipped. changed 17 gives 17,
                // so the else branch always runs.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val scrollState = w.u_2.a(composer)
                    val title = titleState.value as String
                    val refreshing: Boolean
                    // If loadingState holds true, refreshing is true. Otherwise refreshing follows
                    // the Boolean state in refreshSource.h, and it is false when that field is
                    // null. For example, loadingState false with h holding true gives true, and
                    // loadingState false with h null gives false.
                    if (!(loadingState.value as Boolean)) {
                        val externalRefreshing = refreshSource.h as p0.d2_2<Any?>?
                        refreshing = externalRefreshing != null && (externalRefreshing.value as Boolean)
                    } else {
                        refreshing = true
                    }
                    // The object returned by composer.K() is reused as onRefresh. A new
                    // RefreshLambda bound to refreshSource is built and passed to composer.f0 only
                    // when composer.h(refreshSource) is true or K() returns the p0.m_2.a marker.
                    val sourceChanged = composer.h(refreshSource)
                    var onRefresh = composer.K()
                    if (sourceChanged || onRefresh === p0.m_2.a) {
                        onRefresh = RefreshLambda(refreshSource, 1)
                        composer.f0(onRefresh)
                    }
                    // The same scrollState object goes to RefreshableContent and into
                    // RefreshContentLambda, together with the four states and pullState.
                    RefreshLayouts.RefreshableContent(
                        title, scrollState, refreshing, onRefresh as y9.a_2,
                        x0.b_2.c(
                            1923560055,
                            RefreshContentLambda(pullState, refreshSource, loadingState, contentState, auxiliaryState, scrollState, 0),
                            composer
                        ),
                        composer, 24576
                    )
                }
                return Unit
            }
            else -> {
                // summary is read only once, at the blank check that decides whether the summary
                // text is emitted.
                val summary = (source as LinkSummary).summary
                val story = item as Story
                val coroutineScope = handle as na.c_2
                val sheetState = state as l0.d4_2
                val onDismiss = callback as y9.a_2
                val navigator = controller as AppNavigator
                val composer = composerArg as p0.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = b1.n_2.f
                    // This modifier belongs to the outer sheet column, which every element down to
                    // the final composer.p(true) nests inside.
                    val sheetModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(
                            v.c_2.j(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)),
                            0.0f, 0.0f, 0.0f, 12f, 7
                        ),
                        "link-preview"
                    )
                    val columnArrangement = v.j_2.c
                    val startAlignment = b1.b_2.r
                    val columnPolicy = v.u_2.a(columnArrangement, startAlignment, composer, 0)
                    // Each layout node in this branch follows the same order. First it reads
                    // composer.P and composer.m() and builds the modifier through b1.a_2.c. Then
                    // it calls composer.Z(), followed by composer.l(constructor) when composer.O
                    // is true or composer.i0() otherwise. It then applies the policy, locals, key
                    // hash and modifier through p0.d_2.Z. The key hash goes through NodeUpdater
                    // only when composer.O is true or composer.K() differs from it. A later
                    // composer.p(true) pairs with each block.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = b1.a_2.c(sheetModifier, composer)
                    // constructor and the four setters read below are fetched once and then shared
                    // by every node block in this branch.
                    val constructor = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = a2.k_2.f
                    p0.d_2.Z(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = a2.k_2.e
                    p0.d_2.Z(columnLocals, composer, setLocals)
                    val setKeyHash = a2.k_2.g
                    if (composer.O || composer.K() != columnKeyHash) {
                        NodeUpdater.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = a2.k_2.d
                    p0.d_2.Z(columnModifier, composer, setModifier)

                    val centerHorizontally = b1.b_2.s
                    val element = HorizontalAlignElement(centerHorizontally)
                    // smallGap is the handle's top offset, the summary's top offset and the
                    // spacing between the two buttons.
                    val smallGap = 10f
                    // The handle bar is built from HorizontalAlignElement(centerHorizontally),
                    // smallGap, 36f, 4f, handleColor and cornerRadius. It is passed straight to
                    // v.p_2.a and opens no composer.Z() block, so no composer.p(true) pairs with
                    // it.
                    val handleModifier = androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.a_2.n(element, 0.0f, smallGap, 0.0f, 0.0f, 13),
                        36f, 4f
                    )
                    val handleColor = ActionComposables.handleColor()
                    val cornerRadius = 2f
                    v.p_2.a(0, androidx.compose.foundation.a_2.b(handleModifier, handleColor, b0.f_2.a(cornerRadius)), composer)

                    val paddedModifier = StoryComponents.screenPadding(modifier)
                    // sectionGap is the top offset for this row and for the button row further
                    // down.
                    val sectionGap = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(paddedModifier, 0.0f, sectionGap, 0.0f, 0.0f, 13)
                    val rowArrangement = v.j_2.g(14f)
                    val topAlignment = b1.b_2.o
                    val rowPolicy = v.j1_2.b(rowArrangement, topAlignment, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = b1.a_2.c(rowModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(rowPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(rowLocals, composer, setLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        NodeUpdater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(rowMaterialized, composer, setModifier)

                    val rowScope = v.m1_2.a
                    val textColumnModifier = rowScope.a(modifier, true)
                    val textColumnPolicy = v.u_2.a(columnArrangement, startAlignment, composer, 0)
                    val textColumnKeyHash = composer.P
                    val textColumnLocals = composer.m()
                    val textColumnMaterialized = b1.a_2.c(textColumnModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(textColumnPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(textColumnLocals, composer, setLocals)
                    if (composer.O || composer.K() != textColumnKeyHash) {
                        NodeUpdater.setCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(textColumnMaterialized, composer, setModifier)

                    val centerVertically = b1.b_2.p
                    val sourceRowPolicy = v.j1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val sourceRowKeyHash = composer.P
                    val sourceRowLocals = composer.m()
                    val sourceRowMaterialized = b1.a_2.c(modifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(sourceRowPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(sourceRowLocals, composer, setLocals)
                    if (composer.O || composer.K() != sourceRowKeyHash) {
                        NodeUpdater.setCompositeKeyHash(sourceRowKeyHash, composer, sourceRowKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(sourceRowMaterialized, composer, setModifier)
                    StoryComponents.SourceRow(story.sourceName, story.sourceIcon, 0L, 0L, rowScope.a(modifier, false), composer, 0, 12)
                    // The badge and its 8f spacer appear only when story.showBadge is true. Each
                    // branch opens a group with its own composer.V key, so the shared
                    // composer.p(false) below has a group to pair with on either path.
                    if (story.showBadge) {
                        composer.V(-2136392208)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.q(modifier, 8f), composer)
                        StoryComponents.SourceBadge(0, null, composer)
                    } else {
                        composer.V(-2143850343)
                    }
                    composer.p(false)
                    // This composer.p(true) pairs with the source row block opened at
                    // sourceRowKeyHash.
                    composer.p(true)
                    v.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 7f), composer)
                    l0.k5_2.b(
                        story.title, null, 0L, 0L, 0L, null, 0L, 2, false, 4, 0,
                        j2.i0.b(ActionComposables.headlineStyle, ActionComposables.inkColor(), 0L, null, null, 0L, null, 0L, null, 16777214),
                        composer, 0, 3120, 55294
                    )
                    // This call pairs with the text column block, so the image that follows sits
                    // beside the text column in the top row rather than inside it.
                    composer.p(true)
                    // Only a non-null story.image adds the ImageStyle.Thumb image, built with 80f
                    // and cornerRadius. A null image opens an empty group instead, which keeps the
                    // composer.V and composer.p(false) pairing intact.
                    if (story.image != null) {
                        composer.V(-1032455049)
                        val image = story.image
                        val imageModifier = y5.r_2.j(androidx.compose.foundation.layout.c_2.m(modifier, 80f), b0.f_2.a(cornerRadius))
                        StoryComponents.StoryImage(image, ImageStyle.Thumb, imageModifier, null, composer, 48)
                    } else {
                        composer.V(-1949079617)
                    }
                    composer.p(false)
                    // This call pairs with the top row opened at rowKeyHash, so the summary, meta
                    // line and button row below are direct children of the outer column.
                    composer.p(true)

                    // The summary is emitted only when it has a non-whitespace character. Its
                    // style takes the secondary text color as a Long, and it uses the same
                    // screenPadding and smallGap offset that the meta and buttons build on.
                    if (!summary.isBlank()) {
                        composer.V(1165842857)
                        val summaryStyle = j2.i0.b(ActionComposables.bodyStyle(), ActionComposables.secondaryTextColor().value.toLong(), 0L, null, null, 0L, null, 0L, null, 16777214)
                        l0.k5_2.b(
                            summary,
                            androidx.compose.foundation.layout.a_2.n(StoryComponents.screenPadding(modifier), 0.0f, smallGap, 0.0f, 0.0f, 13),
                            0L, 0L, 0L, null, 0L, 2, false, 3, 0, summaryStyle, composer, 0, 3120, 55292
                        )
                    } else {
                        composer.V(1157962843)
                    }
                    composer.p(false)

                    // A null or blank formatted date is dropped before joining, so it never leaves
                    // a stray separator.
                    var dateText: String? = app.news.DateFormats.format(story.publishedAt)
                    if (dateText.isNullOrBlank()) {
                        dateText = null
                    }
                    val readMinutes = story.readMinutes
                    // Example: with date text D and readMinutes 5, meta becomes "D · 5 min read".
                    // With readMinutes 0 it is just "D". With a blank date and 0 minutes it is
                    // empty, and the blank check below emits only an empty group.
                    val minutes: Int? = if (readMinutes <= 0) null else readMinutes
                    val meta = listOfNotNull(dateText, if (minutes != null) "$minutes min read" else null)
                        .joinToString(" \u00b7 ")
                    if (!meta.isBlank()) {
                        composer.V(1166164017)
                        val metaStyle = ActionComposables.captionStyle()
                        l0.k5_2.b(
                            meta,
                            androidx.compose.foundation.layout.a_2.n(StoryComponents.screenPadding(modifier), 0.0f, 8f, 0.0f, 0.0f, 13),
                            0L, 0L, 0L, null, 0L, 0, false, 0, 0, metaStyle, composer, 0, 0, 65532
                        )
                    } else {
                        composer.V(1157962843)
                    }
                    composer.p(false)

                    // The button row holds the two button boxes side by side, spaced by smallGap.
                    // Its block pairs with the second of the three closing composer.p(true) calls
                    // at the end.
                    val buttonRowModifier = androidx.compose.foundation.layout.a_2.n(StoryComponents.screenPadding(modifier), 0.0f, sectionGap, 0.0f, 0.0f, 13)
                    val buttonRowPolicy = v.j1_2.b(v.j_2.g(smallGap), topAlignment, composer, 6)
                    val buttonRowKeyHash = composer.P
                    val buttonRowLocals = composer.m()
                    val buttonRowMaterialized = b1.a_2.c(buttonRowModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(buttonRowPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(buttonRowLocals, composer, setLocals)
                    if (composer.O || composer.K() != buttonRowKeyHash) {
                        NodeUpdater.setCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(buttonRowMaterialized, composer, setModifier)

                    // Both buttons use rowScope.a(modifier, true), the same call the text column
                    // makes.
                    val readWeighted = rowScope.a(modifier, true)
                    val buttonHeight = 46f
                    val readSized = androidx.compose.foundation.layout.c_2.g(readWeighted, buttonHeight)
                    // buttonRadius is exactly half of buttonHeight, 23 of 46.
                    val buttonRadius = 23f
                    val readClipped = y5.r_2.j(readSized, b0.f_2.a(buttonRadius))
                    val readColor = ActionComposables.inkColor()
                    val rectangleShape = i1.n0_2.a
                    val readBackground = androidx.compose.foundation.a_2.b(readClipped, readColor, rectangleShape)
                    // Because or is used rather than ||, all five composer checks run on every
                    // pass, in the same order. The stored PromoLambda is reused unless one of its
                    // five inputs reports a change or nothing usable has been stored yet. Any new
                    // value captured by PromoLambda belongs in this check too.
                    val readChanged = composer.h(coroutineScope) or composer.f(sheetState) or composer.f(onDismiss) or
                        composer.h(navigator) or composer.h(story)
                    val remembered = composer.K()
                    val empty = p0.m_2.a
                    val readAction: Any?
                    if (!readChanged && remembered !== empty) {
                        readAction = remembered
                    } else {
                        readAction = PromoLambda(navigator, story, coroutineScope, sheetState, onDismiss, 0)
                        composer.f0(readAction)
                    }
                    val readModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.a_2.f(readBackground, false, null, null, readAction as y9.a_2, 7),
                        "link-read"
                    )
                    val center = b1.b_2.j
                    val readBoxPolicy = v.p_2.e(center, false)
                    val readBoxKeyHash = composer.P
                    val readBoxLocals = composer.m()
                    val readBoxMaterialized = b1.a_2.c(readModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(readBoxPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(readBoxLocals, composer, setLocals)
                    if (composer.O || composer.K() != readBoxKeyHash) {
                        NodeUpdater.setCompositeKeyHash(readBoxKeyHash, composer, readBoxKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(readBoxMaterialized, composer, setModifier)
                    val buttonStyle = ActionComposables.buttonStyle()
                    val inverseColor = ActionComposables.inverseTextColor()
                    val fontWeight = FontWeight.Bold
                    // The label uses inverseTextColor in bold on the inkColor background. The
                    // second button reverses this, with inkColor text on secondaryButtonColor.
                    l0.k5_2.b(
                        "Read story", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0.b(buttonStyle, inverseColor, 0L, fontWeight, null, 0L, null, 0L, null, 16777210),
                        composer, 6, 0, 65534
                    )
                    // This call pairs with the read box block.
                    composer.p(true)

                    val stayBackground = androidx.compose.foundation.a_2.b(
                        y5.r_2.j(
                            androidx.compose.foundation.layout.c_2.g(rowScope.a(modifier, true), buttonHeight),
                            b0.f_2.a(buttonRadius)
                        ),
                        ActionComposables.secondaryButtonColor(), rectangleShape
                    )
                    // PromoLambda2 captures only coroutineScope, sheetState and onDismiss, so only
                    // those three are checked. Changes to navigator or story never rebuild it.
                    val stayChanged = composer.h(coroutineScope) or composer.f(sheetState) or composer.f(onDismiss)
                    var stayAction = composer.K()
                    if (stayChanged || stayAction === empty) {
                        stayAction = PromoLambda2(coroutineScope, sheetState, onDismiss, 0)
                        composer.f0(stayAction)
                    }
                    val stayModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.a_2.f(stayBackground, false, null, null, stayAction as y9.a_2, 7),
                        "link-stay"
                    )
                    val stayBoxPolicy = v.p_2.e(center, false)
                    val stayBoxKeyHash = composer.P
                    val stayBoxLocals = composer.m()
                    val stayBoxMaterialized = b1.a_2.c(stayModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(stayBoxPolicy, composer, setMeasurePolicy)
                    p0.d_2.Z(stayBoxLocals, composer, setLocals)
                    if (composer.O || composer.K() != stayBoxKeyHash) {
                        NodeUpdater.setCompositeKeyHash(stayBoxKeyHash, composer, stayBoxKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(stayBoxMaterialized, composer, setModifier)
                    l0.k5_2.b(
                        "Keep reading here", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0.b(ActionComposables.buttonStyle(), ActionComposables.inkColor(), 0L, fontWeight, null, 0L, null, 0L, null, 16777210),
                        composer, 6, 0, 65534
                    )
                    // These three composer.p(true) calls pair, in order, with the stay box, the
                    // button row and the outer sheet column.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                }
                return Unit
            }
        }
    }

    constructor(
        linkSummary: LinkSummary,
        story: Story,
        coroutineScope: na.c_2,
        sheetState: l0.d4_2,
        onDismiss: y9.a_2,
        navigator: AppNavigator
    ) {
        variant = 1
        source = linkSummary
        item = story
        handle = coroutineScope
        state = sheetState
        callback = onDismiss
        controller = navigator
    }
}
