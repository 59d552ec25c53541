/*
 * A plain holder of four list query options, defaulting to zero, empty strings and false.
 */
package app.feed

class SortFilter(
    @JvmField val limit: Int = 0,
    @JvmField val sortOrder: String = "",
    @JvmField val timeRange: String = "",
    @JvmField val hasMore: Boolean = false,
)
