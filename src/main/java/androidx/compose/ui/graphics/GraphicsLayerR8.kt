// R8 name of androidx.compose.ui.graphics.GraphicsLayerModifierKt that the decompiled code uses, joined to the real library.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** a = graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
    }
}
