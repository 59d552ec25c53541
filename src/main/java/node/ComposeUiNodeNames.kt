// Made-up name of androidx.compose.ui.node.ComposeUiNode.Companion that the decompiled code uses, joined to the real
// library through a2.k_2 (ComposeUiNode is internal to Kotlin, so the node type is erased).
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object ComposeUiNodeCompanion {
    @JvmField val Constructor: Function0<Any?> = a2.k_2.b
    @JvmField val SetModifier: Function2<Any?, Modifier, Unit> = a2.k_2.d
    @JvmField val SetResolvedCompositionLocals: Function2<Any?, CompositionLocalMap, Unit> = a2.k_2.e
    @JvmField val SetMeasurePolicy: Function2<Any?, MeasurePolicy, Unit> = a2.k_2.f
    @JvmField val SetCompositeKeyHash: Function2<Any?, Int, Unit> = a2.k_2.g
}
