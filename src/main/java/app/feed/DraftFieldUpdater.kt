/*
 * Turns entered text into a new SortFilter copied from the draft with one field replaced, and
 * passes it to next; a blank sort order or time range that is kept falls back to defaults.
 */
package app.feed

class DraftFieldUpdater(
    private val next: (SortFilter) -> Unit,
    private val draft: SortFilter,
    private val defaults: SyncResult,
    private val variant: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Variant 0 replaces the sort order, 1 the time range, and any other the limit, where
        // non-integer text such as "12a" gives 0.
        when (variant) {
            0 -> next(
                SortFilter(
                    draft.limit,
                    value,
                    draft.timeRange.ifBlank { defaults.timeRange },
                    draft.hasMore,
                ),
            )

            1 -> next(
                SortFilter(
                    draft.limit,
                    draft.sortOrder.ifBlank { defaults.sortOrder },
                    value,
                    draft.hasMore,
                ),
            )

            else -> next(
                SortFilter(
                    value.toIntOrNull() ?: 0,
                    draft.sortOrder.ifBlank { defaults.sortOrder },
                    draft.timeRange.ifBlank { defaults.timeRange },
                    draft.hasMore,
                ),
            )
        }
    }
}
