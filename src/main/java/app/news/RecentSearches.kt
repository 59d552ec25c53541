// saveRecentSearch: keeps a search term in the recent searches that AppData.loadSearches reads (newest first), written
// from UiEventHandler's search-result tap.
package app.news

import android.content.Context
import org.json.JSONArray

/** Puts [term] first in roax_settings "searches", without repeats, keeping the 10 newest; a blank term is not kept. */
fun saveRecentSearch(ctx: Context, term: String) {
    if (term.isBlank()) return
    val kept = (listOf(term) + AppData.loadSearches(ctx).filterNot { it == term }).take(10)
    ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit()
        .putString("searches", JSONArray(kept).toString()).apply()
}
