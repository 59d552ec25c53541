/*
 * Holds the feature entries for a what's-new list and two composables: a dialog that appears when
 * an update is ready, and a sheet. Both resolve the container color from ThemeSettings in the same
 * way. UpdateReadyDialog keeps a remembered dismissed flag and shows nothing once updateReady is
 * false or that flag is set. WhatsNewSheet builds a sheet state and a remembered scope and passes
 * both, along with close, to the sheet body. Each function ends by registering a restart action
 * through composer.t()?.d with its own arguments.
 */
package app.feed

import app.data.UpdateState
import p0.a
import p0.B
import p0.d
import p0.f
import p0.f0
import p0.h
import p0.K
import p0.O
import p0.t
import p0.X
import i1.c

object WhatsNewFeatures {
    /**
     * Entries are icon and text pairs in display order, and IconSet.community and IconSet.forYou
     * each appear twice, so an icon does not identify an entry.
     */
    val features: List<*> = e3.d_2.M(
        arrayOf(
            IconSet.community to "Report a Community post that breaks the rules",
            IconSet.language to "Read the news in your language (App settings)",
            IconSet.community to "Community: posts from the newsroom",
            IconSet.discussion to "Like and discuss with other readers",
            IconSet.topVoices to "Top voices for valued comments",
            IconSet.forYou to "A For you that learns what you read",
            IconSet.photos to "Photos open full screen",
            IconSet.readingTime to "Time left on every story",
            IconSet.swipe to "Swipe for the next story",
            IconSet.forYou to "Sections in long stories",
            IconSet.linkPreview to "Link previews",
            IconSet.dataSaver to "Data saver",
            IconSet.widgets to "Widgets and app shortcuts",
            IconSet.definitions to "Tap marked words for a definition",
            IconSet.paperPage to "A paper page for stories",
            IconSet.twoPanes to "Two panes on tablets"
        )
    )

    fun UpdateReadyDialog(changed: Int, composer: p0.q_2) {
        composer.X(-1201671976)
        // Only changed == 0 is checked here, whereas WhatsNewSheet tests the low two bits of a
        // computed mask.
        if (changed == 0 && composer.B()) {
            composer.O()
        } else {
            val updateReady = p0.d_2.y(UpdateState.updateReady, composer)
            var remembered = composer.K()
            if (remembered === p0.m_2.a) {
                // The flag starts false and is created only when the slot holds p0.m_2.a, so later
                // passes reuse the same state object.
                remembered = p0.d_2.P(false, p0.p0_2.k)
                composer.f0(remembered)
            }
            val dismissed = remembered as p0.u0_2<Any?>
            if (!(updateReady.value as Boolean) || (dismissed.value as Boolean)) {
                // This early return skips the restart registration at the end, so it registers its
                // own, with code 18 instead of 19.
                composer.t()?.d = RecomposeAction(changed, 18)
                return
            }
            // Dark container unless the theme is "light"; without a choice the system setting decides.
            val theme = ThemeSettings.themeMode.value as String?
            val dark = when (theme) {
                "dark" -> true
                "light" -> false
                else -> ThemeSettings.systemDark.value as Boolean
            }
            // With themeMode "light" the color is i1.w_2.c even when systemDark is true. With null
            // or any other string, systemDark decides.
            val containerColor = if (dark) i1.n0_2.d(4280032283L) else i1.w_2.c
            val modifier = androidx.compose.ui.platform.a_2.a(b1.n_2.f, "update-ready")
            var onDismiss = composer.K()
            if (onDismiss === p0.m_2.a) {
                // The dismiss callback and the body content (StateContent) both capture dismissed,
                // so both act on the one flag that hides the dialog.
                onDismiss = StateAction(dismissed, 28)
                composer.f0(onDismiss)
            }
            l0.g1_2.a(
                onDismiss as () -> Unit,
                ScreenLambdas.updateConfirm,
                modifier,
                x0.b_2.c(-351746866, StateContent(dismissed, 12), composer),
                ScreenLambdas.updateIcon,
                null,
                null,
                containerColor,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                200118,
                16080
            )
        }
        composer.t()?.d = RecomposeAction(changed, 19)
    }

    fun WhatsNewSheet(close: () -> Unit, composer: p0.q_2, changed: Int) {
        composer.X(1553447940)
        // Adds 4 when composer.h(close) is true and 2 otherwise. For example, changed 0 with close
        // reported unchanged gives dirty 2, so the body is skipped if composer.B() is true.
        val dirty = changed or (if (composer.h(close)) 4 else 2)
        if ((dirty and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val sheetState = l0.x1.f(6, 2, composer)
            val remembered = composer.K()
            // A new p0.x_2 is built only when the slot holds p0.m_2.a; otherwise the stored one is
            // reused, and in both cases its f field becomes the scope passed to SheetContent.
            val scope = ((if (remembered === p0.m_2.a) a2.f0_2.q(p0.d_2.B(composer), composer) else remembered) as p0.x_2).f
            val theme = ThemeSettings.themeMode.value as String?
            val dark = when (theme) {
                "dark" -> true
                "light" -> false
                else -> ThemeSettings.systemDark.value as Boolean
            }
            val containerColor = if (dark) i1.n0_2.d(4280032283L) else i1.w_2.c
            val cornerRadius = 10f
            l0.x1.a(
                close,
                null,
                sheetState,
                0.0f,
                b0.f_2.b(cornerRadius, cornerRadius, 0.0f, 0.0f, 12),
                containerColor,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                x0.b_2.c(-569685049, SheetContent(scope, sheetState, close, 14), composer),
                composer,
                (dirty and 0xe) or 0x30000000
            )
        }
        // close is stored in the restart action so that a rerun gets the same callback.
        composer.t()?.d = RecomposeWithAction(changed, 4, close)
    }
}
