/*
 * Renders one pager page by showing the pair at pageIndex as an avatar, with a page-change
 * callback that carries that index, the pager state and the selection.
 */
package app.feed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PagerItemContent(private val pagerData: ItemsResult, private val pagerState: PagerState, private val selection: MutableState<Int>) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        FeedContent.ShowAvatar(pagerData.items[pageIndex].first, pagerData.items[pageIndex].second, PagerPageChangeCallback(pageIndex, pagerState, selection))
    }
}
