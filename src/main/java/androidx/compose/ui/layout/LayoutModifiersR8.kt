// R8 name of an androidx.compose.ui.layout merge (LayoutIdKt, OnGloballyPositionedModifierKt, OnRemeasuredModifierKt)
// that the decompiled code uses, joined to the real library.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** c = layoutId, d = onGloballyPositioned, e = onSizeChanged. */
object a_2 {
    @JvmStatic fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @JvmStatic
    fun d(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
    }

    @JvmStatic
    fun e(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
    }
}
