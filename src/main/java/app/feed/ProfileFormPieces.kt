// The profile and alert form pieces that ScreenContentLambda's account screens call by these names:
// a labelled text field, a choice field, the primary button and the text fields' state writer, handed on to
// StoryComponents or written from their callers in plain Material3.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** A labelled outlined text field with its error (in the error colour) or a line under it. */
@Composable
fun LabeledField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String? = null,
    supportingText: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = (error ?: supportingText)?.let { { Text(it) } },
        isError = error != null,
        singleLine = singleLine,
        minLines = minLines,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** A read-only field showing [value]; a tap opens the [options] and a pick goes to [onChange]. */
@Composable
fun ChoiceField(label: String, value: String?, options: List<String>, onChange: (String) -> Unit) {
    val open = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value.orEmpty(), {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text(label) },
            trailingIcon = { androidx.compose.material3.TextButton({ open.value = true }) { Text("Change") } },
        )
        DropdownMenu(open.value, { open.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { onChange(option); open.value = false })
            }
        }
    }
}

/** The screen's main button; [outlined] for the secondary look, a spinner while [loading]. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false, outlined: Boolean = false, enabled: Boolean = true) =
    StoryComponents.actionButton(text, onClick, modifier, secondary = outlined, loading = loading, enabled = enabled)

/** A text field's change: the new text goes into [state] (kinds 2..7: name, handle, bio, job, industry, new email). */
class StateUpdater(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<Any?>).value = text
    }
}

/** A dropdown pick: hands [option] to [onSelect] and closes the menu whose state is [open] (kind 0). */
class SelectOptionAction(
    private val onSelect: (String) -> Unit,
    private val option: String,
    private val open: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
        open.value = null
    }
}

/** A dropdown item's text. */
fun OptionText(text: String, kind: Int): @Composable () -> Unit = { Text(text) }

/** A setting row: title, a line under it, and a switch that hands its new value to [onToggle]. */
@Composable
fun ToggleRow(title: String, subtitle: String, checked: Boolean, onToggle: (Boolean) -> Any?) {
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().padding(vertical = 10.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, style = titleTextStyle())
            Text(subtitle, style = labelTextStyle().copy(color = mutedColor()))
        }
        androidx.compose.material3.Switch(checked, { onToggle(it) })
    }
}

/** A navigation bar item's icon ([label] as its description). */
fun NavIcon(itemRoute: String, route: String, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, kind: Int): @Composable () -> Unit =
    { androidx.compose.material3.Icon(icon, label) }

/** A navigation bar item's label. */
fun NavLabel(label: String, route: String, itemRoute: String, kind: Int): @Composable () -> Unit = { Text(label) }
