/*
 * Emits one of five Compose content blocks, picked by kind, all reading the same captured state
 * each time they run. p2 is the composer and p3 an integer of change bits. Kind 0 also receives an
 * inner content block in p1 and places it in a box after an optional placeholder. Kind 1 and any
 * kind above 3 show a spinner or another element depending on a Boolean, kind 2 builds a row of
 * three tabs that write the chosen key into state, and kind 3 renders a topic chip grid from a
 * list.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.core.TabSemantics
import p0.a
import p0.B
import p0.D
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

// Composable content blocks sharing one captured state; [kind] selects the block.
class ScreenContentLambda2(val state: MutableState<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Decoration box of the e-mail field: shows a placeholder while the value is empty.
                val content = p1 as Function2<Any?, Any?, *>
                val composer = p2 as p0.q_2
                val paramInt = p3 as Int
                // When both bits under mask 6 of paramInt are clear, composer.h(content) decides
                // whether 4 or 2 is ORed in; otherwise paramInt is kept. Example: paramInt 0 gives
                // 4 if h returns true and 2 if not.
                val dirty = if ((paramInt and 6) == 0) paramInt or (if (composer.h(content)) 4 else 2) else paramInt
                // Only dirty values whose bits under 0x13 equal 18 consult composer.B() and can
                // skip emitting. Dirty 18 qualifies, while dirty 2 or 4 fails the mask and always
                // emits.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(b1.n_2.f, 11f, 0f, 2)
                    val boxPolicy = v.p_2.e(b1.b_2.i, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = b1.a_2.c(boxModifier, composer)
                    val boxFactory = a2.k_2.b
                    // Each composer.Z() is matched by composer.p(true) at the end of its block,
                    // and each composer.V(...) by composer.p(false). Kind 2 repeats this for the
                    // row and for every tab, so edits should keep these calls paired.
                    composer.Z()
                    if (composer.O) {
                        composer.l(boxFactory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(boxPolicy, composer, a2.k_2.f)
                    p0.d_2.Z(boxLocals, composer, a2.k_2.e)
                    val setBoxKeyHash = a2.k_2.g
                    // The key hash is rewritten only when composer.O is true or composer.K()
                    // returns a different value.
                    if (composer.O || composer.K() != boxKeyHash) {
                        SharedHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                    }
                    p0.d_2.Z(boxMaterialized, composer, a2.k_2.d)

                    // State is cast to String on each run, so the placeholder returns as soon as
                    // the value is emptied again.
                    val emailVal = state.value as String
                    if (emailVal.length == 0) {
                        composer.V(1799443323)
                        val bodyStyle = Components.bodyTextStyle()
                        val fontSize = android.support.v4.media.session.b_2.D(16)
                        // The saved theme wins only when it is exactly dark or light; null or any
                        // other string falls back to the system flag, and isDark then picks one of
                        // the two color constants.
                        val selectedTheme = AppActivity.themeMode.value as String?
                        val isDark = when {
                            selectedTheme == "dark" -> true
                            selectedTheme == "light" -> false
                            else -> AppActivity.systemDarkTheme.value as Boolean
                        }
                        l0.k5_2.b(
                            "Your email address", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            j2.i0.b(
                                bodyStyle,
                                i1.n0_2.d(if (isDark) 4288387219L else 4285229931L), fontSize,
                                null, null, 0L, null, 0L, null, 16777212,
                            ),
                            composer, 6, 0, 65534,
                        )
                    } else {
                        composer.V(-59326951)
                    }
                    composer.p(false)
                    // The inner content runs after the placeholder and receives only the bits of
                    // dirty under mask 0xe.
                    content.invoke(composer, dirty and 0xe)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = p2 as p0.q_2
                val paramInt = p3 as Int
                // Under mask 0x11, paramInt 16 lets composer.B() decide whether to skip, while
                // paramInt 0 or 17 always emits.
                if ((paramInt and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // True shows the spinner. False shows a v.c_2.b element built with 30f, which
                    // the last branch builds with 36f instead.
                    if (state.value as Boolean) {
                        composer.V(-198086832)
                        Indicators.loadingSpinner(null, composer, 0, 1)
                    } else {
                        composer.V(-198086424)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 30f), composer)
                    }
                    composer.p(false)
                }
            }
            2 -> {
                // Row of community tabs; the selected key is kept in [state].
                val composer = p2 as p0.q_2
                val paramInt = p3 as Int
                if ((paramInt and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifierCompanion = b1.n_2.f
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            a.a_2.H(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1f), a.a_2.V(composer)),
                            16f, 0f, 2,
                        ),
                        0f, 14f, 0f, 4f, 5,
                    )
                    val rowPolicy = v.j1_2.b(v.j_2.g(8f), b1.b_2.o, composer, 6)
                    val rowKeyHash = composer.P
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
                    val setRowKeyHash = a2.k_2.g
                    if (composer.O || composer.K() != rowKeyHash) {
                        SharedHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    p0.d_2.Z(rowMaterialized, composer, a2.k_2.d)
                    composer.V(-1320040921)
                    // Each key feeds the tab semantics, the community-tab- string and the value
                    // written on click.
                    val sections = listOf(
                        Pair("top", "Top"),
                        Pair("following", "Following"),
                        Pair("latest", "Latest")
                    )
                    for ((sectionKey, sectionLabel) in sections) {
                        // or is used instead of || so composer.f runs for both state and
                        // sectionKey every time. The semantics are rebuilt when either call
                        // returns true or the slot still holds the empty marker, and the new value
                        // is stored with composer.f0.
                        val semanticsChanged = composer.f(state) or composer.f(sectionKey)
                        var semantics = composer.K()
                        val empty = p0.m_2.a
                        if (semanticsChanged || semantics === empty) {
                            semantics = TabSemantics(sectionKey, 16, state)
                            composer.f0(semantics)
                        }
                        val tabModifier = androidx.compose.ui.platform.a_2.a(
                            h2.m_2.a(modifierCompanion, false, semantics as Function1<*, *>),
                            "community-tab-$sectionKey",
                        )
                        val tabPolicy = v.p_2.e(b1.b_2.f, false)
                        val tabKeyHash = composer.P
                        val tabLocals = composer.m()
                        val tabMaterialized = b1.a_2.c(tabModifier, composer)
                        val tabFactory = a2.k_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.l(tabFactory)
                        } else {
                            composer.i0()
                        }
                        p0.d_2.Z(tabPolicy, composer, a2.k_2.f)
                        p0.d_2.Z(tabLocals, composer, a2.k_2.e)
                        val setTabKeyHash = a2.k_2.g
                        if (composer.O || composer.K() != tabKeyHash) {
                            SharedHelpers.setCompositeKeyHash(tabKeyHash, composer, tabKeyHash, setTabKeyHash)
                        }
                        p0.d_2.Z(tabMaterialized, composer, a2.k_2.d)
                        // A tab is selected only on an exact match with its key, so a null or
                        // unknown state leaves none of the three selected.
                        val isSel = (state.value as String?) == sectionKey
                        val clickChanged = composer.f(state) or composer.f(sectionKey)
                        // The click lambda is cached the same way as the semantics and captures
                        // the current loop key. Tapping Following writes following into state, and
                        // the next run marks that tab selected.
                        var onClick = composer.K()
                        if (clickChanged || onClick === empty) {
                            onClick = { (state as MutableState<Any?>).value = sectionKey }
                            composer.f0(onClick)
                        }
                        FeedComponents.tabChip(sectionLabel, isSel, onClick as Function0<*>, composer, 0)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            3 -> {
                val composer = p2 as p0.q_2
                val paramInt = p3 as Int
                if ((paramInt and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The list is read from state on each call and must be a List for the cast to
                    // succeed.
                    Components.TopicChipGrid(state.value as List<*>, composer, 0)
                }
            }
            else -> {
                val composer = p2 as p0.q_2
                val paramInt = p3 as Int
                if ((paramInt and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Any kind other than 0 to 3 lands here, and it behaves like kind 1 except for
                    // the 36f value.
                    if (state.value as Boolean) {
                        composer.V(1010551481)
                        Indicators.loadingSpinner(null, composer, 0, 1)
                    } else {
                        composer.V(1010551889)
                        v.c_2.b(androidx.compose.foundation.layout.c_2.g(b1.n_2.f, 36f), composer)
                    }
                    composer.p(false)
                }
            }
        }
        return Unit
    }
}
