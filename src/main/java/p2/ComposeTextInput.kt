// R8 names of androidx.compose.ui.text.input that the decompiled code uses, joined to the real library.
package p2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

typealias y_2 = TextFieldValue
typealias r_2 = OffsetMapping

/** TextFieldValue(text, selection) as R8 left it: (mask, selection, text); the composition was the default null. */
fun y_2(default: Int, selection: Long, text: String): TextFieldValue =
    TextFieldValue(text, if (default and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()))

/** TextFieldValue.copy$default(value, text, selection, mask) for callers that can't reach the companion. */
object TextFieldValueR8 {
    @JvmStatic fun a(value: TextFieldValue, text: String?, selection: Long, default: Int): TextFieldValue =
        value.copy(
            text = if (default and 1 != 0 || text == null) value.text else text,
            selection = if (default and 2 != 0) value.selection else TextRange((selection shr 32).toInt(), selection.toInt()),
        )
}
