/*
 * Draws one of several screen pieces, chosen by an integer kind, from four untyped values that
 * each constructor fills in its own order. Kinds 0, 1, 4, 5 and the fallback only cast the values
 * and pass them to a settings or search composable, and kind 2 draws a single icon. Kind 3 builds
 * a full-screen image viewer: a pager of images, a top row with a close button and page counter,
 * and a caption strip. The pager, the zoom flag and the measured top and bottom edges are state
 * shared between the pager content, the padding maths and the caption. Every cached object follows
 * one pattern: the value from composer.K() is reused unless it is the p0.m_2.a marker or a keyed
 * check reports true, in which case a new one is built and passed to composer.f0.
 */
package app.feed

import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import core.LayoutBoundsLambda
import p0.a
import p0.B
import p0.b
import p0.c
import p0.D
import p0.d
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
import i1.b
import i1.c
import v2.l0

/**
 * Which of the four fields a kind reads, and the type it casts them to, is fixed only by the when
 * branches in invoke, so a constructor and its branch must change together or the casts fail at
 * run time.
 */
@Suppress("UNCHECKED_CAST")
class ViewerLambda(
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val kind: Int
) : (p0.q_2, Int) -> Unit {

    /**
     * Builds kind 4, and the argument order differs from the field order. The second argument goes
     * to fourthValue and is later cast to a SortFilter-to-Set function. The third goes to
     * thirdValue and is cast to a SortFilter-to-Boolean function.
     */
    constructor(
        key: String,
        filter: SortFilter,
        fourth: Function1<*, *>,
        third: Function1<*, *>,
        unused: Int
    ) : this(key as Any?, filter, third, fourth, 4)

    /**
     * Drops flags and keeps the given kind, so the caller's kind must match the types passed in
     * first to fourth.
     */
    constructor(
        first: String,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        flags: Int,
        kind: Int
    ) : this(first, second, third, fourth, kind)

    /**
     * Builds kind 6, which no branch names, so it falls to the else branch and draws SearchField.
     * The query goes first, while the three functions are stored in the order fourth, second,
     * third.
     */
    constructor(
        query: String,
        fourth: Function1<*, *>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        unused: Int
    ) : this(query as Any?, second, third, fourth, 6)

    /**
     * Builds kind 5 with the list in thirdValue rather than firstValue, because the ResultList
     * branch reads the list from thirdValue.
     */
    constructor(
        items: List<*>,
        fourth: Function1<*, *>,
        first: Function1<*, *>,
        second: Function0<*>,
        unused: Int
    ) : this(first, second, items, fourth, 5)

    override fun invoke(composer: p0.q_2, changed: Int) {
        when (kind) {
            0 -> SettingsScreensKt.OptionPicker(
                firstValue as String,
                secondValue as String,
                thirdValue as List<String>,
                fourthValue as (String) -> Unit,
                composer,
                p0.d_2.d0(3079)
            )
            1 -> SettingsScreensKt.TopicTile(
                firstValue as String,
                secondValue as o1.g_2,
                thirdValue as b1.q_2,
                fourthValue as () -> Unit,
                composer,
                p0.d_2.d0(55)
            )
            2 -> {
                val key = firstValue as String
                val selectedKey = secondValue as String
                val icon = thirdValue as o1.g_2
                val description = fourthValue as String
                // When the low two bits of changed equal 2 and composer.B() returns true, the body
                // is replaced by composer.O() and no icon is drawn.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The saved entry shows its own icon while it is the selected one
                    val shownIcon = if (key == "saved" && selectedKey == key) AppIcons.saved else icon
                    val size = 23f
                    l0.x0_2.b(
                        shownIcon,
                        description,
                        androidx.compose.foundation.layout.c_2.m(b1.n_2.f, size),
                        0L,
                        composer,
                        384,
                        8
                    )
                }
            }
            3 -> {
                val data = firstValue as ArticleData
                val density = secondValue as v2.b_2
                val insets = thirdValue as v.o1_2
                val onClose = fourthValue as () -> Unit
                // Uses the same skip test as kind 2, so none of the viewer state below is read or
                // created on that path.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val policy = p0.p0_2.k
                    val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
                    val viewChanged = composer.h(view)
                    var effect = composer.K()
                    val empty = p0.m_2.a
                    // The effect is rebuilt only for a new view or on first use, and it is then
                    // handed with the view to p0.d_2.d.
                    if (viewChanged || effect === empty) {
                        effect = ViewEffectLambda(view, 0)
                        composer.f0(effect)
                    }
                    p0.d_2.d(view, effect as Function1<Any?, Any?>, composer)
                    val startIndex = data.startIndex
                    val images = data.images
                    // With an empty image list, last is -1, so 0 is passed as the upper bound.
                    // This keeps the bound at or above the lower bound of 0.
                    val last = images.size - 1
                    val initialPage = u5.a_2.r(startIndex, 0, if (last < 0) 0 else last)
                    val dataChanged = composer.h(data)
                    var pageCount = composer.K()
                    if (dataChanged || pageCount === empty) {
                        // The lambda reads data.images.size each time it runs, rather than
                        // capturing a size.
                        pageCount = { data.images.size }
                        composer.f0(pageCount)
                    }
                    val pageCountFn = pageCount as () -> Any?
                    val pagerInputsChanged =
                        composer.d(initialPage) or composer.c(0.0f) or composer.f(pageCountFn)
                    var stateInit = composer.K()
                    if (pagerInputsChanged || stateInit === empty) {
                        stateInit = g0.q_2(initialPage, pageCountFn)
                        composer.f0(stateInit)
                    }
                    val pagerState = z6.l_2.c(
                        arrayOf<Any>(),
                        y.d_2.H,
                        stateInit as () -> Any?,
                        composer,
                        0,
                        4
                    ) as y.d_2
                    // Stores the current page-count function on every pass, including passes where
                    // the cached state was reused.
                    pagerState.G.value = pageCountFn
                    var zoomed = composer.K()
                    // The zoom flag and the two edge values have no input keys, so they are
                    // created once and keep their values across recompositions.
                    if (zoomed === empty) {
                        zoomed = p0.d_2.P(false, policy)
                        composer.f0(zoomed)
                    }
                    val zoomState = zoomed as p0.u0_2<Any?>
                    var top = composer.K()
                    if (top === empty) {
                        top = p0.d_2.P(0, policy)
                        composer.f0(top)
                    }
                    val viewTop = top as p0.u0_2<Any?>
                    var bottom = composer.K()
                    if (bottom === empty) {
                        bottom = p0.d_2.P(0, policy)
                        composer.f0(bottom)
                    }
                    val viewBottom = bottom as p0.u0_2<Any?>
                    val viewHashChanged = composer.f(view)
                    var screenHeight = composer.K()
                    // Window height is measured again only when composer.f(view) reports true or
                    // no value is cached yet. API 30 and above uses the current window bounds, and
                    // older versions use the display's real metrics.
                    if (viewHashChanged || screenHeight === empty) {
                        val manager = view.context.getSystemService("window") as WindowManager
                        val height: Int
                        if (Build.VERSION.SDK_INT >= 30) {
                            height = manager.currentWindowMetrics.bounds.height()
                        } else {
                            val metrics = DisplayMetrics()
                            manager.defaultDisplay.getRealMetrics(metrics)
                            height = metrics.heightPixels
                        }
                        screenHeight = height
                        composer.f0(screenHeight)
                    }
                    val screenHeightPx = (screenHeight as Number).toInt()
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val black = i1.w_2.b
                    val shape = i1.n0_2.a
                    val rootModifier = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.a_2.b(fill, black, shape),
                        "image-viewer"
                    )
                    val viewChangedAgain = composer.h(view)
                    var boundsTracker = composer.K()
                    if (viewChangedAgain || boundsTracker === empty) {
                        // Receives the view and both edge holders, whose values feed the top and
                        // bottom padding below.
                        boundsTracker = LayoutBoundsLambda(view, viewTop, viewBottom, 2)
                        composer.f0(boundsTracker)
                    }
                    val trackedModifier = androidx.compose.ui.layout.a_2.d(
                        rootModifier,
                        boundsTracker as Function1<Any?, Any?>
                    )

                    // Outer box holding the pager and its overlays
                    val center = b1.b_2.f
                    val boxPolicy = v.p_2.e(center, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = b1.a_2.c(trackedModifier, composer)
                    val constructor = a2.k_2.b
                    // This emit sequence is repeated for the row and the caption: composer.Z(),
                    // then l(constructor) or i0(), then policy, locals, key hash and modifier.
                    // Each composer.Z() is closed by a later composer.p(true).
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = a2.k_2.f
                    p0.d_2.Z(boxPolicy, composer, setPolicy)
                    val setLocals = a2.k_2.e
                    p0.d_2.Z(boxLocals, composer, setLocals)
                    val setKeyHash = a2.k_2.g
                    // The key hash is rewritten only when composer.O is true or the stored value
                    // differs from boxKeyHash.
                    if (composer.O || composer.K() != boxKeyHash) {
                        NodeUpdates.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = a2.k_2.d
                    p0.d_2.Z(boxModifier, composer, setModifier)

                    // Paging is turned off while the zoom flag is true. The same flag is handed to
                    // the page content, so the two stay in step.
                    val scrollEnabled = !(zoomState.value as Boolean)
                    var pagerKey = composer.K()
                    if (pagerKey === empty) {
                        // Built once, with no inputs, and reused as the pager's key function.
                        pagerKey = PagerLambda(17)
                        composer.f0(pagerKey)
                    }
                    val pageContent = x0.b_2.c(
                        8058983,
                        ImagePageContent(data, pagerState, zoomState),
                        composer
                    )
                    z6.c_2.a(
                        pagerState, fill, null, null, 0.0f, null, null, scrollEnabled,
                        pagerKey as Function1<Any?, Any?>, null, null, pageContent, composer, 48
                    )
                    val barInsets = v.p0_2.e(composer).g
                    val cutoutInsets = v.p0_2.e(composer).b
                    // Takes the largest of the bar top, the cutout top and insets.d(density) minus
                    // the tracked top edge, with that last term floored at 0. Example: bar 24,
                    // cutout 0, insets.d 80, top edge 30 gives max(24, 50) = 50.
                    val topPadding = density.l0(
                        Math.max(
                            Math.max(barInsets.e().b, cutoutInsets.e().b),
                            Math.max(insets.d(density) - (viewTop.value as Number).toInt(), 0)
                        )
                    )
                    // If a bottom edge has been recorded, its extra is the edge minus (screen
                    // height minus insets.c). Otherwise insets.c is used as is. Example: screen
                    // 2400, insets.c 100, edge 2350 gives 2350 - 2300 = 50, which is then compared
                    // with the bar and cutout bottoms.
                    val bottomPadding = density.l0(
                        Math.max(
                            Math.max(barInsets.e().d, cutoutInsets.e().d),
                            Math.max(
                                if ((viewBottom.value as Number).toInt() > 0)
                                    (viewBottom.value as Number).toInt() - (screenHeightPx - insets.c(density))
                                else insets.c(density),
                                0
                            )
                        )
                    )

                    // Top row with the close button and the page counter
                    val base = b1.n_2.f
                    // Fills the row to full width, pads its top by topPadding, and adds 4f around
                    // it.
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.e(base, 1.0f),
                            0.0f, topPadding, 0.0f, 0.0f, 13
                        ),
                        4f
                    )
                    val centerVertically = b1.b_2.p
                    val rowPolicy = v.j1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowNodeModifier = b1.a_2.c(rowModifier, composer)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(rowPolicy, composer, setPolicy)
                    p0.d_2.Z(rowLocals, composer, setLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        NodeUpdates.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(rowNodeModifier, composer, setModifier)
                    l0.g1_2.e(
                        onClose,
                        androidx.compose.ui.platform.a_2.a(base, "image-close"),
                        false,
                        null,
                        ScreenLambdas.closeIconContent,
                        composer,
                        196656,
                        28
                    )
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set takes all the width the close button leaves,
                    // which pushes the counter to the row's end.
                    v.c_2.b(LayoutWeightElement(1.0f, true), composer)
                    // The counter appears only for two or more images. Example: pagerState.j()
                    // returning 0 with 5 images shows "1 / 5".
                    if (images.size > 1) {
                        // The two branches pass different keys to composer.V, and either one is
                        // matched by the composer.p(false) after the if.
                        composer.V(1529128196)
                        val counter = "${pagerState.j() + 1} / ${images.size}"
                        val white = i1.w_2.c
                        val counterStyle = j2.i0.b(
                            AppText.primaryStyle(), white, 0L, null, null, 0L, null, 0L, null, 16777214
                        )
                        l0.k5_2.b(
                            counter,
                            androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 16f, 0.0f, 11),
                                "image-count"
                            ),
                            white, 0L, 0L, null, 0L, 0, false, 0, 0, counterStyle,
                            composer, 432, 0, 65528
                        )
                    } else {
                        composer.V(1522032761)
                    }
                    composer.p(false)
                    // Closes the row opened by composer.Z() above, before the caption is emitted
                    // as a sibling inside the outer box.
                    composer.p(true)

                    // Caption of the current image, hidden while zoomed
                    val current = images.getOrNull(pagerState.j()) as Pair<*, *>?
                    val currentCaption: String? = if (current != null) current.second as String? else null
                    val caption = currentCaption ?: ""
                    // The caption strip is hidden both when the caption is blank and while zoomed.
                    if (!caption.isBlank() && !(zoomState.value as Boolean)) {
                        composer.V(-284607840)
                        val bottomCenter = b1.b_2.l
                        // Sets the strip to full width at the bottom centre on black at 0.55
                        // alpha, padded at the bottom by bottomPadding.
                        val captionModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.e(
                                    androidx.compose.foundation.layout.b_2.a.a(base, bottomCenter),
                                    1.0f
                                ),
                                i1.w_2.b(0.55f, black),
                                shape
                            ),
                            0.0f, 0.0f, 0.0f, bottomPadding, 7
                        )
                        val captionPolicy = v.p_2.e(center, false)
                        val captionKeyHash = composer.P
                        val captionLocals = composer.m()
                        val captionNodeModifier = b1.a_2.c(captionModifier, composer)
                        composer.Z()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(captionPolicy, composer, setPolicy)
                        p0.d_2.Z(captionLocals, composer, setLocals)
                        if (composer.O || composer.K() != captionKeyHash) {
                            NodeUpdates.updateKeyHash(captionKeyHash, composer, captionKeyHash, setKeyHash)
                        }
                        p0.d_2.Z(captionNodeModifier, composer, setModifier)
                        // The caption text is white at 0.9 alpha, built on the app's secondary
                        // style.
                        val captionStyle = j2.i0.b(
                            AppText.secondaryStyle(),
                            i1.w_2.b(0.9f, i1.w_2.c),
                            android.support.v4.media.session.b_2.D(14),
                            null, null, 0L, null,
                            android.support.v4.media.session.b_2.D(20),
                            null, 16646140
                        )
                        // The height value passed is a third of screenHeightDp in whole dp.
                        // Example: 840 dp gives 280.
                        l0.k5_2.b(
                            caption,
                            androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.k(
                                    a.a_2.e0(
                                        androidx.compose.foundation.layout.c_2.i(
                                            androidx.compose.foundation.layout.c_2.e(base, 1.0f),
                                            0.0f,
                                            ((composer.k(AndroidCompositionLocals_androidKt.a) as Configuration)
                                                .screenHeightDp / 3).toFloat(),
                                            1
                                        ),
                                        a.a_2.V(composer)
                                    ),
                                    16f,
                                    14f
                                ),
                                "image-caption"
                            ),
                            0L, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle,
                            composer, 0, 0, 65532
                        )
                        // Closes the caption node opened by its composer.Z(), inside the branch so
                        // that the hidden case emits nothing.
                        composer.p(true)
                    } else {
                        composer.V(-240463363)
                    }
                    composer.p(false)
                    // Closes the outer box node opened before the pager.
                    composer.p(true)
                }
            }
            // Casts fourthValue and thirdValue in the swapped order that the kind-4 constructor
            // stored them.
            4 -> SearchComposables.FilterSection(
                firstValue as String,
                secondValue as SortFilter,
                fourthValue as (SortFilter) -> Set<String>,
                thirdValue as (SortFilter) -> Boolean,
                composer,
                p0.d_2.d0(385)
            )
            // The list comes from thirdValue, and the callbacks come from fourthValue, firstValue
            // and secondValue, in the order the kind-5 constructor placed them.
            5 -> SearchComposables.ResultList(
                thirdValue as List<Any?>,
                fourthValue as (Any?) -> Unit,
                firstValue as (Any?) -> Unit,
                secondValue as () -> Unit,
                composer,
                p0.d_2.d0(1)
            )
            else -> SearchComposables.SearchField(
                firstValue as String,
                fourthValue as (String) -> Unit,
                secondValue as (String) -> Unit,
                thirdValue as (String) -> Unit,
                composer,
                p0.d_2.d0(385)
            )
        }
    }
}
