// The click, semantics and list pieces that RouteContinuation builds (contents sheet rows, article list), written from those callers.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** A contents-sheet row's click: hides the sheet, then hands the entry's scroll fraction to onPick. */
@OptIn(ExperimentalMaterial3Api::class)
class TocJump(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onPick: (Float) -> Unit,
    private val fraction: Float,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onPick(fraction) }
    }
}

/** Semantics of a row with a flag; kind 1 marks the row selected when the flag is set (the current contents entry). */
class FlagAction(private val kind: Int, private val flag: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = flag
    }
}

/**
 * The article list of RouteContinuation kind 1: headline, standfirst and a follow toggle. A tap on the
 * toggle sets the local override (following) to the opposite of the shown value.
 */
class ArticleItems(
    private val position: Int,
    private val navigator: AppNavigator,
    private val scope: CoroutineScope,
    private val article: JSONObject,
    private val selection: MutableState<*>,
    private val following: MutableState<Boolean?>,
    private val isFollowing: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item(key = "a-${article.optInt("id")}") {
            Text(article.optString("title"), Modifier.padding(top = 16.dp), style = ReaderStyle.headline())
        }
        val dek = article.optString("dek")
        if (dek.isNotEmpty()) {
            list.item { Text(dek, Modifier.padding(top = 8.dp), style = ReaderStyle.body()) }
        }
        list.item {
            Spacer(Modifier.height(12.dp))
            Text(
                if (isFollowing) "Following" else "Follow",
                Modifier.clickable { following.value = !isFollowing }.padding(vertical = 8.dp),
                style = ReaderStyle.caption().copy(color = ReaderStyle.accent()),
            )
        }
    }
}
