// Made-up names of androidx.compose.ui.geometry (Offset, Size on packed longs) that the decompiled code uses, joined to the real library.
package geometry

import kotlin.math.absoluteValue

typealias Offset = androidx.compose.ui.geometry.Offset

/** Offset.packedValue. */
val androidx.compose.ui.geometry.Offset.packedValue: Long get() = h1.Offsets.pack(this)

/** Size members on the packed value. */
object Sizes {
    @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun height(packed: Long): Float = Float.fromBits(packed.toInt())
    @JvmStatic fun minDimension(packed: Long): Float = minOf(width(packed).absoluteValue, height(packed).absoluteValue)
}
