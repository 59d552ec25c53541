// Made-up names of material3's TextButton, RadioButton and Icon that the decompiled code calls with an explicit composer
// (ScreenContentLambda3), joined to the real composables; the default bits keep the library's defaults.
package app.ui.lambda

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 1)

object ButtonComposables {
    /** TextButton(onClick, modifier, enabled, shape, colors, border, content): the same R8 function as l0.g1_2.h. */
    @JvmStatic
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = l0.g1_2.h(onClick, modifier, enabled, shape, colors, border, content, composer, changed, default)
}

/** RadioButton(selected, onClick, modifier, enabled, colors). */
fun SwitchToggle(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
                 composer: Composer, changed: Int, default: Int) = run(composer) {
    if (colors == null || default and 16 != 0) {
        RadioButton(selected, onClick, if (default and 4 != 0 || modifier == null) Modifier else modifier, if (default and 8 != 0) true else enabled)
    } else {
        RadioButton(selected, onClick, if (default and 4 != 0 || modifier == null) Modifier else modifier, if (default and 8 != 0) true else enabled, colors)
    }
}

object ActionButton {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun actionButton(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
        run(composer) {
            Icon(icon, contentDescription, if (default and 4 != 0 || modifier == null) Modifier else modifier,
                if (default and 8 != 0) LocalContentColor.current else tint)
        }
}
