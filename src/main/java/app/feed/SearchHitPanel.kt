// Names SettingsScreenContent (one hit of the search screen below a divider) calls, joined to the search pieces:
// its click action is JsonTextLoader's hit case, and the panel is the hit's card.
package app.feed

import androidx.compose.runtime.Composable

/** The tap on a search hit (JsonTextLoader case 2): records the query's click off the main thread and opens the story. */
typealias SettingsAction = JsonTextLoader

/** One search hit's card; a tap runs [onClick]. */
@Composable
fun RouteHandler.panel(hit: SearchHit, onClick: () -> Any?) = SearchComposables.SearchResultCard(hit) { onClick() }
