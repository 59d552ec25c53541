/*
 * Runs one of several click actions chosen by an integer code, and the type of settingsState must
 * match that code: a Boolean flag for 0, a ListenState for 1 and 2, and a list of saved searches
 * for any other code.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.MutableState
import app.listen.ListenState
import app.listen.PlaybackController
import app.listen.PlaybackSpeedSetter

internal class ClickActionHandler(
    private val action: Int,
    private val host: AppNavigator,
    private val settingsState: MutableState<*>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> {
                AppScreens.setFlag(settingsState as MutableState<Boolean>, false); host.navigateTo("tip")
            }
            1 -> host.navigateTo("article/${(settingsState.value as ListenState).id}")
            2 -> {
                val currentSpeed = (settingsState.value as ListenState).speed
                val speeds = listOf(0.8f, 1f, 1.25f, 1.5f)
                val ctx = host.context
                // Cycle to the next playback speed, starting over after the last one
                val next = speeds[((speeds.indexOf(currentSpeed).takeIf { it >= 0 } ?: 0) + 1) % speeds.size]
                PlaybackController.runWithController(ctx, PlaybackSpeedSetter(next))
            }
            3 -> {
                // Removes the stored searches and also empties the in-memory list, so the UI
                // updates without reloading preferences.
                host.context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                    .edit().remove("searches").apply()
                (settingsState as MutableState<List<String>>).value = emptyList()
            }
            else -> {
                host.context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                    .edit().remove("searches").apply()
                (settingsState as MutableState<List<String>>).value = emptyList()
            }
        }
    }
}
