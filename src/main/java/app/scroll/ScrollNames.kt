// The scroll readings app.actions.SuspendBlock follows: the reading point (h6.l_2 kind 11, a percent in steps of 5) and
// a list's last visible item (kind 8), written from that caller.
package app.scroll

import androidx.compose.foundation.lazy.LazyListState

typealias ScrollProgressSnapshot = h6.l_2

/** Kind 8: the index of the last item of [list] on screen (-1 before any is laid out). */
@Suppress("UNUSED_PARAMETER")
class ScrollSnapshot(private val list: Any?, first: Any?, second: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (list as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
}
