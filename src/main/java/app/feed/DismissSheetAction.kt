// DismissSheetAction: the What's new sheet's "Got it" (ScreenContentLambda kind 14), written from its caller: hides the
// sheet, then runs the caller's close.
package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(private val scope: CoroutineScope, private val sheetState: SheetState, private val onDismiss: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
}
