/*
 * Measures a single child for horizontal scrolling. When the child's intrinsic width reaches the
 * available maximum, the child is measured with no width limit, while the layout itself stays
 * within the given maximum. The measured child is then handed to ScrollPlacement to be positioned.
 * Equality and hashing use all four constructor values, so two instances built from equal inputs
 * count as the same modifier.
 */
package app.offline

import layout.MeasurableChild
import layout.MeasureScope2
import layout.MeasuredLayout
import layout.MeasuringModifier
import textinput.TransformedContent
import units.SizeLimits
import layout.intrinsicWidth
import layout.measure

class HorizontalScrollLayoutModifier(
    val scrollerPosition: SeenState,
    val cursorOffset: Int,
    val transformedText: TransformedContent,
    val textLayoutResultProvider: () -> Any?
) : MeasuringModifier {
    override fun measure(
        layoutScope: MeasureScope2,
        measurable: MeasurableChild,
        constraints: Long
    ): MeasuredLayout {
        // Once the intrinsic width reaches the maximum width, let the child measure without a width limit
        val childConstraints = if (measurable.intrinsicWidth(SizeLimits.maxHeight(constraints)) >=
            SizeLimits.maxWidth(constraints)
        ) {
            // Only the maximum width is lifted, and every other limit in constraints is kept.
            SizeLimits.copy(constraints, maxWidth = Int.MAX_VALUE)
        } else {
            constraints
        }

        val placeable = measurable.measure(childConstraints)
        // The child may come back wider than allowed, but the layout width is clamped: a 350-wide
        // child under a 200 maximum gives a 200-wide layout, while the placeable keeps its 350.
        val width = placeable.width.coerceAtMost(SizeLimits.maxWidth(constraints))
        // The height is taken from the child unchanged.
        val height = placeable.height

        // No alignment lines are reported, and positioning is left to ScrollPlacement, which
        // receives the clamped width, 0, the scope, this modifier and the placeable.
        return layoutScope.layout(width, height, emptyMap(), ScrollPlacement(width, 0, layoutScope, this, placeable))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 scheme, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(" +
                "scrollerPosition=$scrollerPosition, " +
                "cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, " +
                "textLayoutResultProvider=$textLayoutResultProvider" +
                ")"
    }
}
