// Names the picture viewer (ViewerLambda kind 3) calls, joined to the first-commit pieces that hold them: the dialog
// window effect, the pager's key (MultiLambda kind 17, the page itself), one pager page (PagerItemContent) and the
// two text styles of its counter and caption.
package app.feed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

typealias ViewEffectLambda = DialogWindowEffect

internal typealias PagerLambda = MultiLambda

/** One page of the viewer's pager: PagerItemContent, whose zoom callback writes the viewer's zoomed flag. */
@Suppress("UNCHECKED_CAST")
fun ImagePageContent(data: ItemsResult, pagerState: PagerState, zoomed: MutableState<Any?>): @Composable PagerScope.(Int) -> Unit {
    val page = PagerItemContent(data, pagerState, zoomed as MutableState<Int>)
    return { index -> page(this, index) }
}

object AppText {
    fun primaryStyle(): TextStyle = CommunityComposables.labelTextStyle()
    fun secondaryStyle(): TextStyle = CommunityComposables.defaultTextStyle()
}
