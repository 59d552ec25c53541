/*
 * When invoked with a list scope, builds a feed screen's rows in a fixed order: a header, an
 * optional loading row, an optional row for a positive count, a sections row on the "top" tab, an
 * empty-state block, one row per note that is not hidden, and a closing banner row. Every state
 * holder is read fresh on each call, so the rows follow whatever values the holders hold at that
 * moment.
 */
package app.feed

import app.news.Note
import app.offline.ListContentLambda
import p0.f

class FeedListContent(
    val host: AppNavigator,
    val scope: na.c_2,
    val tab: p0.u0_2<Any?>,
    val loading: p0.u0_2<Any?>,
    val sections: p0.u0_2<Any?>,
    val showBanner: p0.u0_2<Any?>,
    val selectedItem: p0.u0_2<Any?>,
    val expanded: p0.u0_2<Any?>,
    val itemCountState: p0.y0_2,
    val listState: p0.y0_2,
    val items: z0.q_2<Note>,
) : Function1<Any?, Any> {
    /**
     * The argument must be a w.f_2, or the cast throws ClassCastException, and every row below is
     * passed to this same scope.
     */
    override fun invoke(it: Any?): Any {
        val lazyColumn = it as w.f_2
        w.T(
            lazyColumn,
            null,
            x0.a_2(1761365692, ScreenContentLambda2(tab, 2), true),
            3
        )
        // The loading state must hold a Boolean, since a null or other value fails the cast.
        if (loading.value as Boolean) {
            w.T(lazyColumn, null, FeedContent.CommentItem, 3)
        }
        // Only a count above zero adds this row, so zero or a negative count shows nothing.
        val remaining = itemCountState.f()
        if (remaining > 0) {
            w.T(
                lazyColumn,
                null,
                x0.a_2(
                    1751884942,
                    FeedItemContent(scope, host, itemCountState, listState),
                    true
                ),
                3
            )
        }
        // Both conditions must hold: the sections list is non-empty and the tab value equals the
        // string "top" exactly.
        if ((sections.value as List<*>).isNotEmpty() && tab.value == "top") {
            w.T(
                lazyColumn, null, x0.a_2(
                    1277858959,
                    ScreenContentLambda2(sections, 3),
                    true
                ), 3
            )
        }
        // Hidden ids are removed once here, so the empty check and the per-item rows use the same
        // list and size.
        val visibleItems = items.filterNot { FeedFilters.hiddenIds.contains(it.id) }
        // For example, if all three notes are hidden and the banner flag is false, the account
        // block appears in place of the list.
        if (visibleItems.isEmpty() && !(showBanner.value as Boolean)) {
            w.T(
                lazyColumn,
                null,
                x0.a_2(
                    803832976,
                    AccountContent(host, selectedItem, listState, tab, expanded),
                    true
                ),
                3
            )
        }
        // MappingFunction(15) returns each Note's id, which is used along with the visible list
        // and its size.
        lazyColumn.U(
            visibleItems.size,
            ListIndexLambda(MappingFunction(15), 8, visibleItems),
            ListContentLambda(4, visibleItems),
            x0.a_2(
                -632812321,
                PostItemContent(visibleItems, host, 0),
                true
            )
        )
        // This row is passed on every call, whatever the banner state; its content receives the
        // showBanner holder.
        w.T(
            lazyColumn, null, x0.a_2(
                787642867,
                ScreenContentLambda2(showBanner, 4),
                true
            ), 3
        )
        return Unit
    }
}
