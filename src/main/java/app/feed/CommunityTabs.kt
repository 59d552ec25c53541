// The community feed's tab chips, spinner and section chips, and the theme reads, under the names that
// ScreenContentLambda2 calls (with the composer passed by hand), handed on to the existing theme code or written
// from their callers in plain Material3.
package app.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** The theme mode and the system dark flag, as the decompiled community code reads them. */
object AppActivity {
    val themeMode: MutableState<String> get() = ThemeSettings.themeMode
    val systemDarkTheme: MutableState<Boolean> get() = ThemeSettings.systemDarkTheme
}

/** The composite-key-hash step of an inlined layout (SharedHelpers' outline). */
fun SharedHelpers.setCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
    CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)

object Indicators {
    /** The loading spinner; bit 1 of [default] leaves the modifier out. */
    fun loadingSpinner(modifier: Modifier?, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        StoryComponents.loadingIndicator(if (default and 1 != 0 || modifier == null) Modifier else modifier)
    }
}

object FeedComponents {
    /** One tab of the community feed: a chip, selected or not. */
    fun tabChip(label: String, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) = runWith(composer) {
        FilterChip(selected, { onClick() }, { Text(label) })
    }
}

/** The community sections as chips; a section with a slug opens its tag page. */
@OptIn(ExperimentalLayoutApi::class)
fun Components.TopicChipGrid(sections: List<*>, composer: Composer, changed: Int) = runWith(composer) {
    val navigator = LocalNewsViewModel.current
    FlowRow(StoryComponents.screenPadding(Modifier).padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        sections.forEach { s ->
            val json = s as? JSONObject
            val label = json?.optString("name")?.ifEmpty { json.optString("title") } ?: s.toString()
            val slug = json?.optString("slug").orEmpty()
            FilterChip(false, { if (slug.isNotEmpty()) navigator.navigateTo("tag/$slug") }, { Text(label) })
        }
    }
}

/** Spacer(modifier) with the caller's composer. */
object SpacerComposable {
    fun Spacer(modifier: Modifier, composer: Composer) = v.c_2.b(modifier, composer)
}

/** A text field's change: the new text goes into [state] (kind 12 the 2-step code, 22 the password). */
class StateUpdateLambda(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<Any?>).value = text
    }
}

/** Picks [key] into [selection] (kind 0 the row's click, 1 its radio button). */
class OptionSelectLambda(private val key: String, private val selection: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as MutableState<Any?>).value = key
    }
}

/** The content type of a list screen's row i (kind 0 authors, 1 topics, 4 newsletters): the default, null. */
class ListIndexAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The content type of an account entry's row i: the default, null. */
class EntryIndexAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
