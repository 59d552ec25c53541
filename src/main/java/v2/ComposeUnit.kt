// R8 names of androidx.compose.ui.unit (Density, TextUnit, LayoutDirection, IntOffset) that the decompiled code uses,
// joined to the real library. TextUnit and IntOffset travel as packed longs.
package v2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias b_2 = Density
typealias k_2 = LayoutDirection

/** TextUnit(packedValue) (the constructor is internal to Kotlin): type in the high bits, float value in the low bits. */
fun m_2(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    val type = when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> TextUnitType.Sp
        0x2_0000_0000L -> TextUnitType.Em
        else -> TextUnitType.Unspecified
    }
    return TextUnit(value, type)
}

/** DpSize(packedValue) (the constructor is internal to Kotlin): width and height as float bits, width in the high half. */
fun g_2(packed: Long): DpSize = DpSize(Dp(Float.fromBits((packed ushr 32).toInt())), Dp(Float.fromBits(packed.toInt())))

/** Density members: a = density, z = Dp.toPx, l0 = Int.toDp (Dp as its float value). */
fun Density.a(): Float = density
fun Density.z(dp: Float): Float = Dp(dp).toPx()
fun Density.z(dp: Int): Float = z(dp.toFloat())
fun Density.l0(px: Int): Float = px.toDp().value

/** IntOffset statics on packed values: c = plus. */
object h_2 {
    @JvmStatic
    fun c(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}

/** TextUnit.packedValue, read through the public API (type in the high bits, float value in the low bits). */
fun packTextUnit(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> 0x1_0000_0000L
        TextUnitType.Em -> 0x2_0000_0000L
        else -> 0L
    }
    return type or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}
