// R8-merged statics in s1 that the decompiled code uses (kotlin.ResultKt and foundation BorderKt), joined to the real libraries.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object c_2 {
    /** kotlin.ResultKt.throwOnFailure: throws the exception of a failed raw result value. */
    @JvmStatic fun Q(value: Any?) = Result<Any?>(value).throwOnFailure()

    /** kotlin.ResultKt.createFailure: the raw failed result value holding the exception. */
    @JvmStatic fun o(exception: Throwable): Any = kotlin.createFailure(exception)

    /** BorderKt.border(modifier, width, color, shape) with the width in dp and the color as its packed value. */
    @JvmStatic fun j(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
