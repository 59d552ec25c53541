// Made-up names of androidx.compose.foundation.layout (Arrangement, Row/Box measure policies, scopes, insets) that the
// decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias WindowInsets = androidx.compose.foundation.layout.WindowInsets
/** BoxWithConstraintsScopeImpl (a private class of foundation), seen through its public interface. */
typealias BoxWithConstraintsScopeImpl = BoxWithConstraintsScope

/** RowScopeInstance, the RowScope of Row's content. */
object RowScopeInstance {
    @JvmField val INSTANCE: RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

/** RowKt: the lowered rowMeasurePolicy(arrangement, alignment, composer, changed). */
object RowMeasure {
    @JvmStatic fun rowMeasurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        alignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt: maybeCachedBoxMeasurePolicy and the content-less Box(modifier). */
object BoxLayout {
    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with an explicit composer (R8 moved the changed flags first). */
    @JvmStatic fun box(changed: Int, modifier: Modifier, composer: Composer) = v.p_2.a(changed, modifier, composer)
}
