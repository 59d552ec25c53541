// R8-merged statics in o7 that the decompiled code uses (foundation LazyColumn, glance's session key), joined to the
// real libraries.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package o7

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, content) with an explicit composer (reverseLayout, always false, was dropped by R8).
     * The default bits are those of the real LazyColumn: 1 state, 2 contentPadding, 4 verticalArrangement,
     * 5 horizontalAlignment, 6 flingBehavior, 7 userScrollEnabled.
     */
    @JvmStatic fun a(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val block: @Composable () -> Unit = {
            LazyColumn(
                modifier = if (default and 1 != 0) Modifier else modifier!!,
                state = if (default and 2 != 0) rememberLazyListState() else state!!,
                contentPadding = if (default and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
                reverseLayout = false,
                verticalArrangement = if (default and 16 != 0) Arrangement.Top else verticalArrangement!!,
                horizontalAlignment = if (default and 32 != 0) Alignment.Start else horizontalAlignment!!,
                flingBehavior = if (default and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
                userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
                content = content as LazyListScope.() -> Unit,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Glance's session key of an app widget id: createUniqueRemoteUiName(id) (internal to glance-appwidget). */
    @JvmStatic fun m(appWidgetId: Int): String = "appWidget-$appWidgetId"
}
