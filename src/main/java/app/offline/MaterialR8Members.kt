// R8 member names of Compose text-input and material3 types used in package app.offline, joined to the real
// library (Kotlin finds these extensions only in the caller's package).
package app.offline

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.copy$default(value, text, selection, mask) (see p2.TextFieldValueR8.a). */
internal fun TextFieldValue.Companion.a(value: TextFieldValue, text: String?, selection: Long, default: Int): TextFieldValue =
    p2.TextFieldValueR8.a(value, text, selection, default)

/** SnackbarHostState.b = the currentSnackbarData state. */
internal val SnackbarHostState.b: State<SnackbarData?>
    get() = object : State<SnackbarData?> { override val value: SnackbarData? get() = currentSnackbarData }

/** TextLayoutResult.a = layoutInput; TextLayoutInput.a = text. */
internal val androidx.compose.ui.text.TextLayoutResult.a: androidx.compose.ui.text.TextLayoutInput get() = layoutInput
internal val androidx.compose.ui.text.TextLayoutInput.a: androidx.compose.ui.text.AnnotatedString get() = text

/** SnackbarData.a = dismiss */
internal fun SnackbarData.a() = dismiss()
