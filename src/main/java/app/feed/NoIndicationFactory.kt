/*
 * Supplies one shared indication factory that creates an InteractionIndicationNode for each
 * interaction source it is given.
 */
package app.feed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

object NoIndicationFactory : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        InteractionIndicationNode(interactionSource)

    /**
     * Only the single object instance equals itself, so the constant hash code stays consistent
     * with equality.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 7
}
