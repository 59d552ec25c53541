// The search answer and its hits, written from searchAction (ActionCoroutine.kt) and their readers.
package app.feed

import org.json.JSONObject

/** One found story with its highlighted title and snippet (blank when the server sent none) and its read mark: ReportTarget's shape. */
typealias SearchHit = ReportTarget

/**
 * One page of roax/v1/app/search: the query the server searched, its sort and time range (the
 * defaults that blank filter fields fall back to), the hits and the facets. fallback is true when
 * the answer came from the plain post search.
 */
data class SyncResult(
    @JvmField val query: String,
    @JvmField val sortOrder: String,
    @JvmField val timeRange: String,
    @JvmField val total: Int,
    @JvmField val hits: List<SearchHit>,
    @JvmField val hasMore: Boolean,
    @JvmField val sections: List<Triple<Int, String, Int>>,
    @JvmField val topics: List<JSONObject>,
    @JvmField val people: List<JSONObject>,
    @JvmField val suggestion: String,
    @JvmField val corrected: Boolean,
    @JvmField val fallback: Boolean,
)
