// R8 names of androidx.compose.foundation.lazy that the decompiled code uses, joined to the real library.
@file:Suppress("UNCHECKED_CAST")

package w

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias r_2 = LazyListState
typealias b_2 = LazyItemScope
typealias f_2 = LazyListScope
typealias n_2 = LazyListItemInfo
typealias m_2 = LazyListLayoutInfo

/** LazyListStateKt: a = rememberLazyListState() (R8 dropped the constant arguments and flags). */
object u_2 {
    @JvmStatic fun a(composer: Composer): LazyListState {
        val block: @Composable () -> LazyListState = { rememberLazyListState() }
        return (block as (Composer, Int) -> LazyListState)(composer, 0)
    }
}

/** LazyListState.scrollToItem$default(state, index); the offset was the default 0. */
suspend fun scrollToItem(state: LazyListState, index: Int) = state.scrollToItem(index)

/** LazyListScope.item$default(scope, key, content, mask); R8 dropped contentType (always the default null). */
fun T(scope: LazyListScope, key: Any?, content: Any, default: Int) =
    scope.item(if (default and 1 != 0) null else key, content = app.feed.slot(content))
