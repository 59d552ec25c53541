// R8 names of androidx.compose.foundation.pager that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package y

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * DefaultPagerState, the state rememberPagerState makes (private to the library, so it is written out here as the
 * library has it): the page count is read through the state G, which rememberPagerState sets on every pass, and the
 * Saver H keeps the page, its offset fraction and the page count.
 */
class d_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: () -> Any?) :
    PagerState(currentPage, currentPageOffsetFraction) {
    val G: MutableState<() -> Any?> = mutableStateOf(pageCount)

    override val pageCount: Int get() = (G.value() as Number).toInt()

    companion object {
        val H: Saver<d_2, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), it.pageCount) },
            restore = { d_2(it[0] as Int, it[1] as Float) { it[2] as Int } },
        )
    }
}
