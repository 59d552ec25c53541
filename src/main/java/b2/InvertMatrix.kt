// R8 name of androidx.compose.ui.platform's InvertMatrixKt that the decompiled code uses, joined to the real library.
// Matrix.invertTo is internal to Kotlin and mangled on the JVM, so this file reaches it with the invisible-reference suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.invertTo

/** InvertMatrixKt: t(values, inverse) = Matrix(values).invertTo(Matrix(inverse)). */
object v0_2 {
    @JvmStatic
    fun t(values: FloatArray, inverse: FloatArray): Boolean = Matrix(values).invertTo(Matrix(inverse))
}
