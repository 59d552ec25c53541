// QueryAction: the search screen's "search for this text" clicks (kind selector), written from ScreenContentLambda's
// callers: kind 4 is the suggestion list's "Search for “q”" row, kind 1 the "Search for “q” instead" link.
package app.feed

class QueryAction(private val kind: Int, private val query: String, private val onSearch: (String) -> Unit) : () -> Unit {
    /** Both kinds run the search for [query] as typed. */
    override fun invoke() = onSearch(query)
}
