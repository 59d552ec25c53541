// The pull-to-refresh screen whose body is StoryContentLambda kind 0: a refreshable list with the title above
// the content lambda, RefreshLambda kind 1 running the screen source's reload.
package app.feed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g6.AccountState

object RefreshLayouts {
    /** [title] over [content] in a list that a pull refreshes through [onRefresh]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun RefreshableContent(
        title: String, scrollState: LazyListState, refreshing: Boolean, onRefresh: () -> Unit,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) = runWith(composer) {
        PullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize(), scrollState) {
                item { Text(title, StoryComponents.screenPadding(Modifier).padding(vertical = 12.dp), style = ActionComposables.headlineStyle) }
                item { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}

/** Kind 1: the pull's refresh, the screen source's reload. */
class RefreshLambda(val source: AccountState, val kind: Int) : () -> Unit {
    override fun invoke() = source.refresh()
}

/** Kind 0: the refreshable screen's content: a bar while loading, then what the content and extra states hold. */
class RefreshContentLambda(
    val pullState: PullToRefreshState, val source: AccountState, val loadingState: MutableState<Any?>,
    val contentState: MutableState<Any?>, val auxiliaryState: MutableState<Any?>, val scrollState: LazyListState, val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runWith(composer as Composer) {
            Column(StoryComponents.screenPadding(Modifier)) {
                if (loadingState.value == true) LinearProgressIndicator()
                contentState.value?.let { Text(it.toString(), style = bodyStyle()) }
                auxiliaryState.value?.let { Text(it.toString(), style = captionStyle()) }
            }
        }
        return Unit
    }
}
