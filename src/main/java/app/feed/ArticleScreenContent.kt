/*
 * Renders the action bar for an article screen as a composable body that callers run through the
 * Function2 interface. The body reads the screen's load result each time it composes. A menu
 * button with its dropdown and a header action button are always shown. An article action button
 * and a "story-more" overflow menu appear only when the result is Loaded with an Article. Each
 * dropdown opens according to visible or menuOpen, and the click and dismiss handlers receive
 * those same holders.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions.ActionHandler
import app.data.ScreenData
import app.news.Article
import g6.AccountState
import app.theme.menuContainerColor

/**
 * Each MutableState parameter belongs to the caller; this class reads values such as visible and
 * menuOpen and passes the holders on to the click, dismiss and menu content handlers.
 */
class ArticleScreenContent(val state: MutableState<Any?>, val navigator: AppNavigator, val onAction: ActionHandler, val mode: Int, val scrollState: MutableState<Boolean>, val viewModel: AccountState, val repository: ScreenData, val visible: MutableState<Boolean>, val menuOpen: MutableState<Boolean>, val selected: MutableState<Any?>, val expanded: MutableState<String?>, val loading: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val result = repository.result as LoadResult
        Box {
            // remember with no keys keeps the first handler for as long as this call stays in the
            // composition; the click and dismiss handlers get the same visible holder with codes
            // 28 and 29.
            IconButton(onClick = remember { StateAction(visible, 28) }, content = ComposableSingletons.menuIcon)
            DropdownMenu(
                expanded = visible.value,
                onDismissRequest = remember { StateAction(visible, 29) },
                containerColor = menuContainerColor(),
                content = slot(rememberComposableLambda(1523274373, true, NavigatorMenuItems(navigator, 2)))
            )
        }
        IconButton(
            onClick = remember(state, navigator, onAction, mode, scrollState, viewModel) { HeaderActionClick(navigator, onAction, state, mode, viewModel, scrollState) },
            content = rememberComposableLambda(-2104211977, true, StateIconContent(scrollState, 9)) as @Composable () -> Unit
        )
        // The remaining actions appear only once the screen holds a loaded article.
        val article = (result as? Loaded)?.data as Article?
        if (article != null) {
            // The handler is keyed on navigator and article, so it is rebuilt whenever either
            // changes and acts on the article currently shown.
            IconButton(onClick = remember(navigator, article) { ga.f_2(navigator, 7, article) }, content = ComposableSingletons.articleActionIcon)
        }
        val storyArticle = (result as? Loaded)?.data as Article?
        if (storyArticle != null) {
            // Wrapping the button and its dropdown in one Box anchors the menu to this button; the
            // "story-more" tag lets UI tests find it.
            Box {
                IconButton(onClick = remember { MoreMenuAction(menuOpen, 0) }, modifier = Modifier.testTag("story-more"), content = ComposableSingletons.storyMoreIcon)
                DropdownMenu(
                    expanded = menuOpen.value,
                    onDismissRequest = remember { MoreMenuAction(menuOpen, 1) },
                    containerColor = menuContainerColor(),
                    content = slot(rememberComposableLambda(1146551629, true, StoryMenuContent(storyArticle, state, navigator, onAction, selected, menuOpen, expanded, loading)))
                )
            }
        }
    }

    // Runs the composable body with the composer handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
