/*
 * Computes values from a LazyListState's current layout for use as derived state. Variant 2
 * reports whether the list is scrolled near its end. Every other variant returns the index of the
 * last visible item, or 0 when no item is visible.
 */
package app.feed;

import java.util.List;

public final class ScrollPositionLambda implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public ScrollPositionLambda(androidx.compose.foundation.lazy.LazyListState listState, int i) {
        this.variant = i;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyListItemInfo last = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) this.listState.getLayoutInfo().getVisibleItemsInfo());
                // An empty visible list gives 0, the same value as when item 0 is the last one
                // visible.
                return last != null ? last.getIndex() : 0;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyListItemInfo last = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) this.listState.getLayoutInfo().getVisibleItemsInfo());
                return last != null ? last.getIndex() : 0;
            }
            case 2: {
                // True once the last visible item is within the final three items.
                androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo = this.listState.getLayoutInfo();
                int total = layoutInfo.getTotalItemsCount();
                boolean nearEnd = false;
                // A list with no items is never near its end. With 20 items the threshold is 17,
                // so a last visible index of 17, 18 or 19 gives true and 16 gives false. With 2
                // items the threshold is -1, so any position counts.
                if (total > 0) {
                    androidx.compose.foundation.lazy.LazyListItemInfo last = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) layoutInfo.getVisibleItemsInfo());
                    if ((last != null ? last.getIndex() : 0) >= layoutInfo.getTotalItemsCount() - 3) {
                        nearEnd = true;
                    }
                }
                return nearEnd;
            }
            default: {
                androidx.compose.foundation.lazy.LazyListItemInfo last = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) this.listState.getLayoutInfo().getVisibleItemsInfo());
                return last != null ? last.getIndex() : 0;
            }
        }
    }
}
