// R8 names of androidx.compose.ui.geometry (Offset, Size, Rect) that the decompiled code uses, joined to the real library.
// Offset and Size travel as packed longs (two float bit patterns); the packing helpers below use the public API only.
package h1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias c_2 = Offset
typealias f_2 = Size
typealias d_2 = Rect

private fun packFloats(a: Float, b: Float): Long =
    (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long): Float = Float.fromBits(packed.toInt())

/** The packed value of Offset.Unspecified and Size.Unspecified. */
private const val UNSPECIFIED = 0x7FC00000_7FC00000L

/** Offset(packedValue) (the constructor is internal to Kotlin). */
fun c_2(packed: Number): Offset = packed.toLong().let { Offset(high(it), low(it)) }

/** Offset.packedValue. */
val Offset.a: Long get() = Offsets.pack(this)

/** Offset statics on the packed value: c = equals, e = x, f = y, h = minus. */
object Offsets {
    /** Offset.packedValue (read through the public API). */
    @JvmStatic fun pack(offset: Offset): Long =
        if (offset == Offset.Unspecified) UNSPECIFIED else packFloats(offset.x, offset.y)

    @JvmStatic fun c(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun e(packed: Long): Float = high(packed)
    @JvmStatic fun f(packed: Long): Float = low(packed)
    @JvmStatic fun h(a: Long, b: Long): Long = packFloats(high(a) - high(b), low(a) - low(b))
}

fun Offset.Companion.c(a: Long, b: Long): Boolean = Offsets.c(a, b)
fun Offset.Companion.e(packed: Long): Float = Offsets.e(packed)
fun Offset.Companion.f(packed: Long): Float = Offsets.f(packed)
fun Offset.Companion.h(a: Long, b: Long): Long = Offsets.h(a, b)

/** Size.packedValue. */
val Size.a: Long get() = if (this == Size.Unspecified) UNSPECIFIED else packFloats(width, height)

/** Size statics on the packed value: b = height, d = width, e = isEmpty. */
fun Size.Companion.b(packed: Long): Float = low(packed)
fun Size.Companion.d(packed: Long): Float = high(packed)
fun Size.Companion.e(packed: Long): Boolean = high(packed) <= 0f || low(packed) <= 0f
