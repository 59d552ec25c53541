/*
 * Lays out the main screen as one full-size box node. Inside it go a backdrop and a scaffold whose
 * container color follows the theme. Then come up to four dialogs, each shown only while its
 * navigator state is non-null, followed by the first-run prompt, the prompt host and the expanded
 * overlay. Each callback read back from composer.K() is rebuilt only when its input has changed or
 * the slot holds the p0.m_2.a sentinel. Each optional block opens with composer.V under a distinct
 * key and closes with composer.p(false).
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import app.news.Story
import p0.B
import p0.c
import p0.f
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
import i1.c

/**
 * Main screen body: a full-size box holding the themed scaffold, the dialogs and the sheet
 * the navigator asks for, and the first-run prompt and overlay.
 */
internal class SettingsScreenContent2(
    private val viewModel: AppNavigator,
    private val context: Context,
    private val expandedState: MutableState<Boolean>,
    private val title: String,
    private val enabled: Boolean,
    private val shareAction: q1.a_2,
    private val drawerState: l0.x4_2,
    private val navigator: g5.e0_2
) : Function2<p0.q_2, Int, Unit> {
    override fun invoke(composer: p0.q_2, changed: Int) {
        // When the low two bits of changed are exactly 2 (for example 6 and 3 = 2) and
        // composer.B() is true, only composer.O() runs and nothing below is emitted.
        if ((changed and 3) == 2 && composer.B()) composer.O()
        else {
            // box node filling the screen
            val fill = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = v.p_2.e(b1.b_2.f, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = b1.a_2.c(fill, composer)
            val factory = a2.k_2.b
            composer.Z()
            if (composer.O) composer.l(factory) else composer.i0()
            p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
            p0.d_2.Z(locals, composer, a2.k_2.e)
            val setKeyHash = a2.k_2.g
            // updateKeyHash runs when composer.O is true or the value from composer.K() differs
            // from the keyHash read above.
            if (composer.O || composer.K() != keyHash) {
                ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            p0.d_2.Z(materialized, composer, a2.k_2.d)
            Screens.Backdrop(0, composer)

            val ui = ThemeSettings.themeMode.value as String?
            val darkTheme = if (ui == "dark") true else if (ui == "light") false else ThemeSettings.systemDark.value as Boolean
            val containerColor = if (darkTheme) i1.n0_2.d(0xFF141414) else i1.w_2.c
            val insets = v.e0_2()

            // The bottom bar, snackbar slot and content are each passed through x0.b_2.c with its
            // own fixed numeric key. The other slots are null, 0 or 0L.
            l0.u3_2.a(
                null,
                null,
                x0.b_2.c(-1028447608, ScaffoldBottomBar(title, enabled, shareAction, viewModel), composer),
                x0.b_2.c(1609411431, ScaffoldSnackbar(drawerState, title, enabled), composer),
                null,
                0,
                containerColor,
                0L,
                insets,
                x0.b_2.c(-239133058, ScaffoldContent(enabled, title, navigator), composer),
                composer,
                805309824,
            )

            // The sentinel is compared by identity, so only a slot left unset forces a new
            // callback.
            val empty = p0.m_2.a
            val message = viewModel.message.value as String?
            if (message == null) composer.V(834602248)
            else {
                composer.V(834602249)
                val viewModelChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (viewModelChanged || onDismiss === empty) {
                    // The new callback is tied to the current viewModel and is rebuilt whenever
                    // composer.h(viewModel) reports a change.
                    onDismiss = NavigatorAction(viewModel, 3)
                    composer.f0(onDismiss)
                }
                MessageDialogs.MessageDialog(message, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)

            // Same pattern as the message block, keyed separately and driven by activeStory.
            val story = viewModel.activeStory.value as Story?
            if (story == null) composer.V(834668619)
            else {
                composer.V(834668620)
                val viewModelChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (viewModelChanged || onDismiss === empty) {
                    onDismiss = NavigatorAction(viewModel, 4)
                    composer.f0(onDismiss)
                }
                StorySheets.StorySheet(story, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)

            // A non-null countNotice value is handed to CountDialog as an Int.
            val caseStatus = viewModel.countNotice.value as Int?
            if (caseStatus == null) composer.V(834735207)
            else {
                composer.V(834735208)
                val viewModelChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (viewModelChanged || onDismiss === empty) {
                    onDismiss = NavigatorAction(viewModel, 5)
                    composer.f0(onDismiss)
                }
                Screens.CountDialog(caseStatus, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)

            // The notice state is typed Notice even though the local is named referralCode.
            val referralCode = viewModel.notice.value as Notice?
            if (referralCode == null) composer.V(834804647)
            else {
                composer.V(834804648)
                val viewModelChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (viewModelChanged || onDismiss === empty) {
                    onDismiss = NavigatorAction(viewModel, 6)
                    composer.f0(onDismiss)
                }
                Screens.NoticeDialog(referralCode, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)

            // saveable flag whose initial value is computed from the context
            val contextChanged = composer.h(context)
            var init = composer.K()
            // The initializer depends only on context, so a new context yields a new
            // ContextAction.
            if (contextChanged || init === empty) {
                init = ContextAction(context, 0)
                composer.f0(init)
            }
            val firstRun = z6.l_2.c(arrayOf<Any?>(), null, init as () -> Any?, composer, 0, 6) as MutableState<Boolean>
            // The prompt appears only while firstRun is true and the overlay is closed; when both
            // states are true, only the overlay shows.
            if (firstRun.value && !expandedState.value) {
                composer.V(-111604636)
                // The non-short-circuit or makes both composer.f and composer.h run on every pass.
                val promptChanged = composer.f(firstRun) or composer.h(context)
                var onShow = composer.K()
                if (promptChanged || onShow === empty) {
                    onShow = ga.f_2(context, 5, firstRun)
                    composer.f0(onShow)
                }
                Prompts.Prompt(onShow as () -> Unit, composer, 0)
            } else {
                // Both else branches, here and for the overlay, share the key 811732309.
                composer.V(811732309)
            }
            composer.p(false)

            // PromptHost is composed on every pass, whatever the two flags hold.
            Prompts.PromptHost(0, composer)

            if (expandedState.value) {
                composer.V(-111599324)
                val expandedChanged = composer.f(expandedState)
                var onDismiss = composer.K()
                if (expandedChanged || onDismiss === empty) {
                    // The overlay callback is built from expandedState alone, so it is rebuilt
                    // only when composer.f(expandedState) reports a change.
                    onDismiss = StateAction(expandedState, 20)
                    composer.f0(onDismiss)
                }
                Overlays.Overlay(onDismiss as () -> Unit, composer, 0)
            } else {
                composer.V(811732309)
            }
            composer.p(false)

            // This is the only p call with true; every p(false) above closes a V group on both of
            // its branches.
            composer.p(true)
        }
    }
}
