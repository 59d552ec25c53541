// StateContent: the app's merged composable slots over one state, written from WhatsNewFeatures.UpdateReadyDialog
// (kind 12: the update dialog's dismiss button, which sets the dismissed state to true).
package app.feed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class StateContent(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { state.value = true }) { Text("Later") }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
