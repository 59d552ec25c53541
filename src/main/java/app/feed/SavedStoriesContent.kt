/*
 * Builds three composable bodies behind one Function3, picked by the constructor used. The first
 * is a padded screen box whose content depends on a navigation controller. The second is the
 * saved-stories widget body, and the third is the widget title row. The constructors pack their
 * arguments into flag, first and second in different orders. Only the screen body reads the first
 * invoke argument, as PaddingValues, and uses the changed bits.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.norlator.app.MainActivity
import com.norlator.app.R
import com.norlator.app.widget.RefreshSaved

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import node.ComposeUiNodeCompanion as ComposeUiNode
import androidx.glance.GlanceModifier

import app.news.ListContent
import app.widget.WidgetColors
import app.widget.WidgetHeaders
import p0.b
import p0.D

class SavedStoriesContent private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Kind 1: first holds the context, second the saved stories, and flag whether the user is
     * signed in.
     */
    constructor(context: Context, signedIn: Boolean, savedStories: List<*>) : this(1, signedIn, context, savedStories)
    /**
     * Kind 2 puts the title in first and the context in second, the reverse of kind 1; flag
     * controls the refresh glyph.
     */
    constructor(context: Context, title: String, showRefresh: Boolean) : this(2, showRefresh, title, context)
    /**
     * Kind 0: first is the current route and second the navigation controller.
     */
    constructor(flag: Boolean, route: String, navController: g5.e0_2) : this(0, flag, route, navController)

    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val route = first as String
                val navController = second as g5.e0_2
                val pad = scope as PaddingValues
                var dirty = changed
                // When the bits worth 2 and 4 are both clear, the caller gave no verdict on pad,
                // so the composer compares it and records 4 for changed or 2 for unchanged.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(pad)) 4 else 2
                }
                // Skipping needs the bits worth 2 and 16 set and the bit worth 1 clear. Dirty 18
                // skips if the composer allows it, while dirty 2 or 19 always recomposes.
                if (dirty and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    var modifier = b1.a_2.a(Modifier.fillMaxSize().padding(pad), c0.l2_2(7, pad))
                    // The v.c_2.j modifier is added only on routes missing from NavRoutes.topLevel
                    // and only while flag is false; v.c_2.h below applies on every route.
                    if (NavRoutes.topLevel.none { it.first == route } && !flag) {
                        modifier = v.c_2.j(modifier)
                    }
                    modifier = v.c_2.h(modifier)

                    // Box layout node holding the screen content
                    val measurePolicy: MeasurePolicy = v.p_2.e(b1.b_2.f, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = b1.a_2.c(modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    // This must pair with endNode at the end of the branch; a new node is created
                    // only while inserting, otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    p0.d_2.Z(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    p0.d_2.Z(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs, so unchanged recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    p0.d_2.Z(materialized, composer, ComposeUiNode.SetModifier)
                    o.b1_2.a(null, x0.b_2.c(18505282, ia.k_2(3, navController), composer), composer, 48)
                    composer.endNode()
                }
            }

            1 -> {
                val context = first as Context
                val savedStories = second as List<*>
                val signedIn = flag

                WidgetHeaders.Header(context, "Saved", signedIn, composer, 48, 0)
                g6.f_2.d(e3.d_2.E(GlanceModifier, 6), composer, 0)

                // The story list shows only when the user is signed in and has at least one saved
                // story; a signed-out user or an empty list gets the tappable hint box instead.
                if (signedIn && savedStories.isNotEmpty()) {
                    composer.startReplaceGroup(-1548006832)
                    val listModifier = e3.d_2.t(GlanceModifier).then(p4.n_2(u4.d_2.a))
                    val invalid = composer.changedInstance(savedStories) or composer.changedInstance(context)
                    var content = composer.rememberedValue()
                    // ListContent is rebuilt when the stories list or the context is a different
                    // instance, or on first composition when nothing is remembered yet.
                    if (invalid || content === Composer.Empty) {
                        content = ListContent(savedStories, 22, context)
                        composer.updateRememberedValue(content)
                    }
                    android.support.v4.media.session.b_2.b(listModifier, content as Function1<*, *>, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1548412994)
                    val boxModifier = e3.d_2.s(GlanceModifier)
                    // NEW_TASK is required to start an activity from a context that is not an
                    // Activity, and SINGLE_TOP reuses an instance already on top.
                    val openSaved = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("news-app://go/" + "saved"),
                        context,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    val clickable = y5.r_2.i(boxModifier, k4.g_2.a(openSaved))
                    val hint = x0.b_2.c(-1969131016, HintContent(2, signedIn), composer)
                    aa.a_2.c(clickable, p4.c_2.e, hint, composer, 384, 0)
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val context = second as Context
                val title = first as String

                val wordmark = h4.a_2(R.drawable.widget_wordmark)
                val logoModifier = e3.d_2.E(e3.d_2.d0(96), 11)
                val openApp = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ab.d_2.f(wordmark, y5.r_2.i(logoModifier, k4.g_2.a(openApp)), 0, composer, 48)

                g6.f_2.d(e3.d_2.d0(8), composer, 0)

                val label = title.uppercase()
                val titleStyle = t4.f_2(
                    WidgetColors.title,
                    v2.m_2(android.support.v4.media.session.b_2.D(10)),
                    t4.b_2(),
                    120
                )
                y5.r_2.g(label, null, titleStyle, 1, composer, 3072, 2)

                g6.f_2.d(p4.t_2(u4.d_2.a), composer, 0)

                // Both branches start a replace group, so the shared endReplaceGroup after them
                // always closes the right one.
                if (flag) {
                    composer.startReplaceGroup(-276615444)
                    val iconStyle = t4.f_2(
                        WidgetColors.icon,
                        v2.m_2(android.support.v4.media.session.b_2.D(16)),
                        t4.b_2(),
                        120
                    )
                    val paddedModifier = ab.m_2.D(GlanceModifier, 6, 0.0f, 2)
                    val refreshModifier = y5.r_2.i(
                        paddedModifier,
                        k4.d_2(RefreshSaved::class.java, a.a_2.Q(*emptyArray<i4.d_2>()))
                    )
                    var semantics = composer.rememberedValue()
                    // The semantics block has no keys, so it is created once and kept for the life
                    // of this group.
                    if (semantics === Composer.Empty) {
                        semantics = SemanticsBlock(19)
                        composer.updateRememberedValue(semantics)
                    }
                    y5.r_2.g("↻", q4.c_2.a(refreshModifier, semantics as Function1<*, *>), iconStyle, 0, composer, 6, 8)
                } else {
                    composer.startReplaceGroup(-279229488)
                }
                composer.endReplaceGroup()
            }
        }
    }
}
