// Names ContentScreenLambda uses, written from it: its navigator (ScreenController), the row click of kind 2, the list
// of kind 3 and the info card of kind 4. Nothing in the first commit builds kinds 2 to 4 (only kind 0, the typed-DELETE
// confirm, and kind 1 have a screen), so these do the least their callers ask.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The screens' controller: the navigator. */
typealias ScreenController = AppNavigator

/** Kind 3's list owner: only compared and handed on. */
typealias FeedState = Any

/** Kind 2's row click: the row's key becomes the selection. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ItemClickAction(scope: CoroutineScope, account: JSONObject, key: String, controller: ScreenController, selection: p0.u0_2<*>): () -> Unit =
    { (selection as MutableState<Any?>).value = key }

/** Kind 3's list: one row per entry, the selected one in bold; a tap hands the entry to onItem. */
@Suppress("UNUSED_PARAMETER")
fun ListContentLambda(state: FeedState, selected: Pair<*, *>, entries: List<*>, onItem: (Any?) -> Any?, kind: Int): (LazyListScope) -> Unit = { scope ->
    scope.items(entries.size) { i ->
        val entry = entries[i]
        Text(entry.toString(), Modifier.fillMaxWidth().clickable { onItem(entry) }.padding(16.dp),
            fontWeight = if (entry == selected.first || entry == selected) FontWeight.Bold else null)
    }
}

object SplashComposables {
    /** Kind 4: a tappable card with an icon, a title, a subtitle and a text. */
    fun infoCard(icon: ImageVector, text: AnnotatedString, title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
            Icon(icon, null, Modifier.padding(end = 12.dp))
            Column {
                Text(title, style = titleTextStyle())
                Text(subtitle, style = bodyTextStyle())
                Text(text, style = bodyTextStyle())
            }
        }
    }
}
