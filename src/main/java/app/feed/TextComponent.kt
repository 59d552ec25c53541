// The app's one-line search field that the note composer (ActionComposables) shows, written from that caller.
package app.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A full-width, single-line field; placeholder shows while value is empty. */
@Composable
fun TextComponent(value: String, onValueChange: (String) -> Unit, placeholder: String) {
    OutlinedTextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth().testTag("search-field"),
        placeholder = { Text(placeholder) },
        singleLine = true,
    )
}
