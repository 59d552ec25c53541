// R8 names of androidx.compose.ui.node that the decompiled code uses, joined to the real library.
package a2

/** A ComposeUiNode setter (ComposeUiNode.(V) -> Unit); the node type is internal to Kotlin, so it is erased. */
typealias i_2 = Function2<Any?, Int, Unit>

/** A ComposeUiNode factory (ComposeUiNode.Constructor); the node type is erased. */
typealias j_2 = Function0<Any?>

/** LayoutNode, as the decompiled code reaches it through PagerState.remeasurement: seen through its public Remeasurement interface. */
typealias j0 = androidx.compose.ui.layout.Remeasurement

/** LayoutNode.forceRemeasure(). */
fun androidx.compose.ui.layout.Remeasurement.k() = forceRemeasure()
