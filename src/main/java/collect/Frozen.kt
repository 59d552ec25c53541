// Guava's empty immutable collections under the readable names of the decompiled UiLambda (MediaItem.Builder's
// defaults), joined to the real library.
package collect

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

object FrozenMap {
    /** ImmutableMap.of(). */
    @JvmField
    val EMPTY: ImmutableMap<Any, Any> = ImmutableMap.of()
}

object FrozenList {
    /** ImmutableList.of(). */
    @JvmField
    val EMPTY: ImmutableList<Any> = ImmutableList.of()
}
