// R8 names of androidx.compose.ui.input.nestedscroll that Java code implements: NestedScrollConnection with its
// Offset/NestedScrollSource arguments as the packed longs/ints the (mangled) JVM methods carry.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** NestedScrollConnection under its R8 member names: V = onPostScroll, m = onPreScroll. */
interface a_2 : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    fun V(consumed: Long, available: Long, source: Int): Long
    fun m(available: Long, source: Int): Long

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(V(consumed.packedValue, available.packedValue, source.value))

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(m(available.packedValue, source.value))
}

/** NestedScrollConnection under its real member names with the packed arguments. */
interface NestedScrollConnection : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    fun onPostScroll(consumed: Long, available: Long, source: Int): Long
    fun onPreScroll(available: Long, source: Int): Long

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(onPostScroll(consumed.packedValue, available.packedValue, source.value))

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(onPreScroll(available.packedValue, source.value))
}
