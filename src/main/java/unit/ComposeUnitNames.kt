// Made-up names of androidx.compose.ui.unit (Constraints, IntSize) that the decompiled code uses, joined to the real library.
package unit

import androidx.compose.ui.unit.IntSize

typealias Constraints = androidx.compose.ui.unit.Constraints

/** The boxed IntSize of a packed value (IntSize's constructor is internal to Kotlin and box-impl is not callable from Java). */
object SizeValue {
    @JvmStatic fun box(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
}

/** Constraints.value (the packed constraints). */
val Constraints.value: Long get() = v2.constraintsValue(this)
