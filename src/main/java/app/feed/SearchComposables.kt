// SearchComposables: the search screen's pieces under the names their callers use; SearchResultCard is written from
// ui.WebViewCallback and ScreenContentLambda (a hit is a ReportTarget: story, marked title, marked snippet, read).
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

object SearchComposables {

    /** The server marks matched words as <mark>…</mark> (and escapes "<" as &lt;): shown bold. */
    @JvmStatic
    fun markedText(marked: String): AnnotatedString = highlightMatch(marked, SpanStyle(fontWeight = FontWeight.Bold))

    /** One hit: its marked title (the story's title when none), the marked snippet, dimmed once read. */
    @JvmStatic
    @Composable
    @JvmName("SearchResultCardContent")
    fun SearchResultCard(hit: ReportTarget, onClick: () -> Unit) {
        Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag("search-hit-" + hit.story.id)) {
            val title = hit.title?.takeIf { it.isNotBlank() }?.let { markedText(it) } ?: AnnotatedString(hit.story.title)
            Text(title, style = titleTextStyle(), color = if (hit.flagged) mutedColor() else titleTextStyle().color)
            val snippet = hit.text
            if (!snippet.isNullOrBlank()) {
                Text(markedText(snippet), Modifier.padding(top = 4.dp), style = bodyTextStyle(), maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    @JvmStatic
    fun SearchResultCard(hit: ReportTarget, onClick: () -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { SearchResultCard(hit, onClick) }

    // ---- the other search pieces (SearchPieces.kt), under the names and (composer, changed) calls their callers use ----

    @JvmField val timeFilterOptions: List<Pair<String, String>> = searchTimeRanges

    /** facets is not drawn here; the chips change only sort order and time range. */
    @JvmStatic fun FilterSection(title: String, filter: SortFilter, facets: (SortFilter) -> Set<String>, onChange: (SortFilter) -> Boolean, composer: Composer, changed: Int) =
        runWith(composer) { SearchFilterSection(title, filter, onChange) }

    /** onSecondary is not drawn here; a hit opens with onOpen. */
    @JvmStatic fun ResultList(hits: List<Any?>, onOpen: (Any?) -> Unit, onSecondary: (Any?) -> Unit, onMore: () -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { SearchResultList(hits, onOpen, onMore) }

    @JvmStatic fun SearchField(query: String, onChange: (String) -> Unit, onSubmit: (String) -> Unit, onClear: (String) -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { SearchQueryField(query, onChange, onSubmit, onClear) }

    @JvmStatic fun FilterDropdown(title: String, enabled: Boolean, selected: String, options: List<*>, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { SearchFilterDropdown(title, enabled, selected, options, onSelect) }

    /** Default bit 2: no side label. */
    @JvmStatic fun RecentSearchItem(query: String, label: String?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        runWith(composer) { RecentSearchRow(query, if ((default and 2) != 0) "" else label ?: "", onClick) }

    /** Default bits 4, 8 and 16: no subtitle, detail or badge line. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun ProfileListItem(icon: ImageVector, name: String, subtitle: String?, detail: String?, badge: String?, onClick: () -> Unit, trailing: Any, composer: Composer, changed: Int, default: Int) =
        runWith(composer) {
            ProfileRow(icon, name, if ((default and 4) != 0) null else subtitle, if ((default and 8) != 0) null else detail,
                if ((default and 16) != 0) null else badge, onClick, trailing as @Composable () -> Unit)
        }

    @JvmStatic fun SubmitSearch(navigator: AppNavigator, focusRequester: FocusRequester, input: MutableState<TextFieldValue>, submitted: MutableState<Any?>,
        status: MutableState<Any?>, loading: MutableState<Any?>, message: MutableState<Any?>, text: String) =
        submitSearch(navigator, focusRequester, input, submitted, status, loading, message, text)
}
