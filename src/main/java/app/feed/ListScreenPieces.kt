// The list items of ListScreenContent's layouts 1 (account entries) and 2 (newsletters), written from its calls:
// AccountContent (the entries' header), FeedRowContent2(entries, entries, navigator, 0) (one entry row; a factory
// beside the first commit's FeedRowContent2, whose constructors take a scope and a view model), the 3-argument
// StateToggleAction (the newsletters' header: the address they go to) and NewsletterRowContent (one newsletter
// row with its switch, saved by ToggleAction).
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.data.ScreenData
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** One JSON entry: its name or title, with its description (or text) under it. */
@Composable
private fun EntryLine(item: JSONObject, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Text(item.optString("name").ifEmpty { item.optString("title") }, style = titleTextStyle())
        val sub = item.optString("desc").ifEmpty { item.optString("text") }
        if (sub.isNotEmpty()) Text(sub, style = bodyTextStyle())
    }
}

/** Layout 1's header: a loading indicator while either screen state reloads, else a line when there are no entries. */
class AccountContent(
    private val data: ScreenData, private val extra: ScreenData, private val navigator: AppNavigator,
    private val entries: List<*>, private val onAction: CoroutineScope,
) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        when {
            data.flagState?.value == true || extra.flagState?.value == true -> StoryComponents.loadingIndicator()
            entries.isEmpty() -> Text("Nothing here yet.", StoryComponents.screenPadding(Modifier).padding(vertical = 16.dp), style = bodyTextStyle())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Layout 1's rows: entry [index] of [items] after a divider. */
private class EntryRowContent(private val items: List<*>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            StoryComponents.divider()
            EntryLine(items[index] as JSONObject, StoryComponents.screenPadding(Modifier))
        }
        @Suppress("UNCHECKED_CAST") (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FeedRowContent2(items: List<*>, all: List<*>, navigator: AppNavigator, kind: Int): (LazyItemScope, Int, Composer, Int) -> Unit =
    EntryRowContent(items)

/** Layout 2's first item: the address the newsletters go to ([source]). */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun StateToggleAction(source: State<*>, kind: Int, listState: MutableState<*>): (LazyItemScope, Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
        Text("Sent to " + source.value, StoryComponents.screenPadding(Modifier).padding(vertical = 8.dp), style = labelTextStyle())
    }
    return { _, composer, changed -> (content as (Composer, Int) -> Unit)(composer, changed) }
}

/**
 * Layout 2's rows: newsletter [index] with its switch; [listState] holds the "nl_<list>" switches, and ToggleAction saves
 * a change through roax/v1/me/prefs (rolled back when the server refuses). A members-only one is locked for others.
 */
class NewsletterRowContent(
    private val items: List<JSONObject>, private val onAction: CoroutineScope, private val source: State<*>,
    private val navigator: AppNavigator, private val listState: MutableState<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val n = items[index]
            val key = "nl_" + n.optString("list")
            StoryComponents.divider()
            Row(StoryComponents.screenPadding(Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                EntryLine(n, Modifier.weight(1f))
                Switch((listState.value as Map<String, Boolean>)[key] == true, { ToggleAction(listState, key, onAction, navigator, 0).invoke(it) },
                    Modifier.testTag("newsletter-$key"), enabled = !n.optBoolean("locked"))
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
