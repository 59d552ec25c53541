// R8-merged lambdas of the What's new sheet and the update dialog, under the names WhatsNewFeatures uses.
package app.feed

import androidx.compose.runtime.MutableState

/** The restart actions (changed, tag): ComposableDispatch tags 18 and 19 redraw UpdateReadyDialog. */
typealias RecomposeAction = ui.ComposableDispatch

/** The sheet's content: ScreenContentLambda(scope, sheetState, close, 14) draws the What's new list (as a composable lambda: the class itself has no arity-3 invoke). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun SheetContent(scope: kotlinx.coroutines.CoroutineScope, sheetState: androidx.compose.material3.SheetState, close: () -> Unit, kind: Int): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit =
    { ScreenContentLambda(scope, sheetState, close, kind)(this) }

/** The restart of a composable that takes one action; kind 4 redraws WhatsNewSheet(action). */
class RecomposeWithAction(val changed: Int, val kind: Int, val action: () -> Unit) : (p0.q_2, Int) -> Unit {
    override fun invoke(composer: p0.q_2, ignored: Int) {
        WhatsNewFeatures.WhatsNewSheet(action, composer, p0.d_2.d0(changed or 1))
    }
}

/**
 * Sets a Boolean state: kinds 20 and 29 close (false: the overlay, a menu); 28 and the others open
 * (true: a menu, the dismissed flag, the password and turn-off dialogs of the security screen).
 */
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = kind != 20 && kind != 29
    }
}
