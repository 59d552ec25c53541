// R8 name of androidx.compose.ui.node's DelegatableNodeKt (merged with CompositionLocalConsumerModifierNodeKt) that the
// decompiled code uses, joined to the real library (CompositionLocalConsumerModifierNode.currentValueOf).
package a2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class g_2 {
    private g_2() {}

    /** currentValueOf(node, local). */
    public static Object i(Object node, CompositionLocal<?> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf((CompositionLocalConsumerModifierNode) node, local);
    }
}
