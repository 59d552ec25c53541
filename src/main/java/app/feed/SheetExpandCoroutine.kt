// The app's merged bottom-sheet coroutine of package app.feed (R8-merged suspend lambda; the callers launch it and
// run their callbacks from invokeOnCompletion, as launchWithCallbacks in ActionComposables.kt does).
package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kinds 0, 3 and 5 hide the sheet (FetchAction, ActionLambda, StartupAction2, h6.l_2 kind 16).
 * Kind 1 (LaunchScopedAction) is not known from its callers yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetExpandCoroutine(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0, 3, 5 -> sheetState.hide()
            else -> throw IllegalArgumentException("SheetExpandCoroutine kind $kind")
        }
    }
}
