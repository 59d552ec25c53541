// R8-merged statics in z6 that the decompiled code uses (runtime-saveable rememberSaveable, foundation HorizontalPager),
// joined to the real libraries; both are called with an explicit composer.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package z6

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/** RememberSaveableKt. */
object l_2 {
    /**
     * rememberSaveable(inputs, saver, init) with an explicit composer (R8 dropped the always-null key); the default
     * bits are those of the real signature: 2 saver, 4 key.
     */
    @JvmStatic fun c(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, default: Int): Any? {
        val block: @Composable () -> Any? = {
            rememberSaveable<Any>(
                *inputs,
                saver = if (default and 2 != 0 || saver == null) autoSaver() else saver as Saver<Any, out Any>,
                init = init as () -> Any,
            )
        }
        return (block as (Composer, Int) -> Any?)(composer, 0)
    }
}

/** PagerKt. */
object c_2 {
    /**
     * HorizontalPager(state, modifier, contentPadding, pageSize, pageSpacing, verticalAlignment, flingBehavior,
     * userScrollEnabled, key, pageNestedScrollConnection, snapPosition, pageContent) with an explicit composer.
     * R8 folded the constant default mask and dropped beyondViewportPageCount and reverseLayout; a null argument
     * takes the library default.
     */
    @JvmStatic fun a(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        key: Function1<*, *>?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            HorizontalPager(
                state = state,
                modifier = modifier ?: Modifier,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                pageSize = pageSize ?: PageSize.Fill,
                beyondViewportPageCount = PagerDefaults.BeyondViewportPageCount,
                pageSpacing = pageSpacing.dp,
                verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
                flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state = state),
                userScrollEnabled = userScrollEnabled,
                reverseLayout = false,
                key = key as ((Int) -> Any)?,
                pageNestedScrollConnection = pageNestedScrollConnection
                    ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
                snapPosition = snapPosition ?: SnapPosition.Start,
                pageContent = app.feed.slot<@Composable PagerScope.(Int) -> Unit>(pageContent),
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
