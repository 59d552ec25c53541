// Made-up names of androidx.compose.ui.graphics (GraphicsLayerScope, PathEffect, Path) that the decompiled code uses,
// joined to the real library.
package graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect

typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

object Effects {
    /** PathEffect.dashPathEffect(intervals) with phase 0. */
    @JvmStatic fun dashed(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
}

object Paths {
    /** Path(). */
    @JvmStatic fun create(): Path = Path()
}
