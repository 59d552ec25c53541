/*
 * Implements (Any?) -> Unit so one instance can be passed wherever a one-argument callback is
 * expected. The type of the argument, and of the shared state, depends on kind, and both are cast
 * unchecked, so a mismatched argument throws ClassCastException.
 */
package app.feed

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.news.ApiClient
import app.news.Story
import app.news.saveRecentSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One callback class for several screens; kind selects the action:
// 0 handles a picked Uri, 1 a toggled switch, any other kind a
// search result that was tapped.
class UiEventHandler : (Any?) -> Unit {
    private val kind: Int
    private val scope: CoroutineScope
    private val viewModel: AppNavigator
    /**
     * Holds upload state for kind 0, the history switch for kind 1, or the search field's
     * TextFieldValue otherwise.
     */
    private val state: MutableState<*>

    /**
     * This constructor always sets kind to 1, the history-visibility switch.
     */
    constructor(
        viewModel: AppNavigator,
        scope: CoroutineScope,
        historyRefreshing: MutableState<Boolean>,
    ) {
        kind = 1
        this.viewModel = viewModel
        this.scope = scope
        this.state = historyRefreshing
    }

    constructor(
        scope: CoroutineScope,
        viewModel: AppNavigator,
        state: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.scope = scope
        this.viewModel = viewModel
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null Uri, as when the picker closes with nothing chosen, starts no upload.
                val uri = arg as Uri?
                if (uri != null) {
                    scope.launch {
                        viewModel.uploadImage(uri, state)
                    }
                }
            }
            1 -> {
                val isVisible = arg as Boolean
                (state as MutableState<Boolean>).value = isVisible
                scope.launch {
                    viewModel.updateHistorySetting(isVisible, state)
                }
            }
            else -> {
                val story = arg as Story
                val text = (state.value as TextFieldValue).text
                val storyId = story.id
                if (!text.isBlank()) {
                    // A click on a non-blank query is logged on the IO dispatcher without waiting,
                    // so opening the story is not delayed.
                    scope.launch(Dispatchers.IO) {
                        ApiClient.recordSearchClick(text, storyId)
                    }
                }
                // The saved query is trimmed but the logged one is not: "  tax  " is logged as
                // typed and saved as "tax".
                saveRecentSearch(viewModel.context, (state.value as TextFieldValue).text.trim())
                viewModel.openStory(story)
            }
        }
    }
}
