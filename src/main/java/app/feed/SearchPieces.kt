// The search screen's pieces that SearchComposables hands on to (filter chips, result list, field, dropdown, recent
// search row, profile row, submit), written from their callers: ViewerLambda, ReportAction, ComposableActionLambda,
// ShareAction, InputActionCallback.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/** Time ranges of the search filter: the server's value and its label ("" is any time). */
internal val searchTimeRanges: List<Pair<String, String>> =
    listOf("" to "Any time", "day" to "Past day", "week" to "Past week", "month" to "Past month", "year" to "Past year")

/** Sort order and time range chips under [title]; a pick hands the changed filter to [onChange]. */
@Composable
internal fun SearchFilterSection(title: String, filter: SortFilter, onChange: (SortFilter) -> Boolean) {
    Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().testTag("search-filters")) {
        if (title.isNotEmpty()) Text(title, style = labelTextStyle())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("relevance" to "Best match", "date" to "Newest").forEach { (value, label) ->
                FilterChip(filter.sortOrder == value, { onChange(SortFilter(filter.limit, value, filter.timeRange, filter.hasMore)) }, { Text(label) })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            searchTimeRanges.forEach { (value, label) ->
                FilterChip(filter.timeRange == value, { onChange(SortFilter(filter.limit, filter.sortOrder, value, filter.hasMore)) }, { Text(label) })
            }
        }
    }
}

/** The hits (each opens with [onOpen]), and a "More results" button ([onMore]) when there are any. */
@Composable
internal fun SearchResultList(hits: List<Any?>, onOpen: (Any?) -> Unit, onMore: () -> Unit) {
    Column(Modifier.fillMaxWidth().testTag("search-results")) {
        hits.forEach { hit ->
            if (hit is ReportTarget) SearchComposables.SearchResultCard(hit) { onOpen(hit) }
            else Text(hit.toString(), StoryComponents.screenPadding(Modifier).clickable { onOpen(hit) }.padding(vertical = 8.dp))
        }
        if (hits.isNotEmpty()) TextButton(onMore, StoryComponents.screenPadding(Modifier)) { Text("More results") }
    }
}

/** The query field: edits go to [onChange], the keyboard's search key to [onSubmit], the clear button to [onClear]. */
@Composable
internal fun SearchQueryField(query: String, onChange: (String) -> Unit, onSubmit: (String) -> Unit, onClear: (String) -> Unit) {
    OutlinedTextField(query, onChange, StoryComponents.screenPadding(Modifier).fillMaxWidth().testTag("search-field"),
        label = { Text("Search") }, singleLine = true,
        trailingIcon = { if (query.isNotEmpty()) TextButton({ onClear("") }) { Text("Clear") } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit(query.trim()) }))
}

/** A labelled dropdown showing [selected]; picking one of [options] calls [onSelect]. */
@Composable
internal fun SearchFilterDropdown(title: String, enabled: Boolean, selected: String, options: List<*>, onSelect: (Any?) -> Unit) {
    val open = remember { mutableStateOf(false) }
    Column(StoryComponents.screenPadding(Modifier).testTag("filter-" + title)) {
        Text(title, style = labelTextStyle())
        TextButton({ open.value = true }, enabled = enabled) { Text(selected.ifEmpty { "Any" }) }
        DropdownMenu(open.value, { open.value = false }) {
            options.forEach { option ->
                DropdownMenuItem({ Text(option.toString()) }, { open.value = false; onSelect(option) })
            }
        }
    }
}

/** One recent search: its text and a side label; a tap runs it again. */
@Composable
internal fun RecentSearchRow(query: String, label: String, onClick: () -> Unit) {
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp).testTag("recent-" + query),
        verticalAlignment = Alignment.CenterVertically) {
        Text(query, Modifier.weight(1f), style = bodyTextStyle())
        if (label.isNotEmpty()) Text(label, style = labelTextStyle(), color = mutedColor())
    }
}

/** A person or topic row: icon, name, up to three lines under it, and [trailing] at the end. */
@Composable
internal fun ProfileRow(icon: ImageVector, name: String, subtitle: String?, detail: String?, badge: String?, onClick: () -> Unit, trailing: @Composable () -> Unit) {
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp).testTag("profile-" + name),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, style = titleTextStyle())
            listOfNotNull(subtitle, detail, badge).filter { it.isNotEmpty() }.forEach { Text(it, style = labelTextStyle(), color = mutedColor()) }
        }
        trailing()
    }
}

/** Runs a search for [text]: the field shows it, the answer states reset, and the search route opens. */
internal fun submitSearch(
    navigator: AppNavigator, focusRequester: FocusRequester, input: MutableState<TextFieldValue>, submitted: MutableState<Any?>,
    status: MutableState<Any?>, loading: MutableState<Any?>, message: MutableState<Any?>, text: String,
) {
    val query = text.trim()
    if (query.isEmpty()) return
    focusRequester.freeFocus()
    input.value = TextFieldValue(query, TextRange(query.length))
    submitted.value = query
    status.value = null
    message.value = null
    loading.value = true
    navigator.navigateTo("search?q=" + java.net.URLEncoder.encode(query, "UTF-8"))
}
