package app.feed

/**
 * Holds list paging and ordering options. Every field has a default, so callers can pass any
 * subset by name.
 */
class SortFilter(
    val limit: Int = 0,
    val sort: String = "",
    val time: String = "",
    val hasMore: Boolean = false,
)
