// The security route's host: loads roax/v1/security and roax/v1/passkeys, draws SecuritySettingsScreen with them and
// the dialogs of its four states (password, two-step set-up, new recovery codes, turn off).
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hosts the signed-in security settings: it loads the security and passkey data, draws
 * SecuritySettingsScreen from the security JSON and layers dialogs above it. Four remembered
 * states are shared between SecuritySettingsScreen and the dialogs. Each dialog shows only while
 * its state holds the value it checks for, and closing it resets that state. When signed out, a
 * sign-in prompt replaces everything.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun SecurityScreen() {
    val navigator = LocalNewsViewModel.current
    val scope = rememberCoroutineScope()
    // Collected as state, so signing in or out recomposes this screen and switches between the
    // prompt and the settings.
    val signedIn = app.news.SessionStore.signedIn.collectAsState().value
    val security = rememberLoad(signedIn) { loadSecurity(mutableStateOf(signedIn)) }
    val passkeys = rememberLoad(signedIn) { loadPasskeys(mutableStateOf(signedIn)) }
    val loader = remember { StoryLoader() }
    // The password dialog, the set-up data while turning two-step on, the turn-off dialog and the new recovery codes.
    val passwordState = remember { mutableStateOf<Any?>(false) }
    val totpState = remember { mutableStateOf<Any?>(null) }
    val codesState = remember { mutableStateOf<Any?>(false) }
    val sessionState = remember { mutableStateOf<Any?>(null) }
    // The loader hands failures here as exceptions.
    val onError = remember(navigator) { { e: Any? -> navigator.showMessage(if (e is Throwable) StoryComponents.errorMessage(e) else e.toString()) } }
    if (!signedIn) {
        Column(Modifier.testTag("security")) {
            StoryComponents.titledMessage("Sign in", "Sign in to see your security settings.")
            Button({ navigator.navigateToSignIn() }, StoryComponents.screenPadding(Modifier)) { Text("Sign in") }
        }
        return
    }
    // Null both while the load has not reached Loaded and when its data is not a JSONObject;
    // either way only LoadStatus is drawn and no dialog can open.
    val json = (security.state as? Loaded)?.data as? JSONObject
    if (json == null) {
        LoadStatus(security) {}
        return
    }
    // Rebuilt only when a key changes; the four dialog states are remembered themselves and need
    // no key.
    val screen = remember(passkeys, loader, scope, onError, navigator, security) {
        SecuritySettingsScreen(passkeys, loader, scope, onError as (String) -> Unit, navigator, security, passwordState, totpState, codesState, sessionState)
    }
    Column(Modifier.testTag("security")) { screen.invoke(json, currentComposer, 0) }

    if (passwordState.value == true) {
        // Both fields are remembered inside the if, so closing the dialog drops the typed text and
        // reopening starts empty.
        val current = remember { mutableStateOf("") }
        val new = remember { mutableStateOf("") }
        // With a password already set, the dialog asks for the current one and saves; without one,
        // it only adds a new password.
        CodeDialog("Password", if (json.optBoolean("password")) "Save" else "Add", { passwordState.value = false }, {
            scope.launch { savePassword(security, navigator, current, new, passwordState as MutableState<Boolean>) }
        }) {
            if (json.optBoolean("password")) Field(current, "Current password", true)
            Field(new, "New password (at least 8 characters)", true)
        }
    }
    (totpState.value as? JSONObject)?.let { setup ->
        val code = remember(setup) { mutableStateOf("") }
        // The code is keyed on the set-up object, so fresh set-up data clears it. The confirm
        // gives ActionLambda both totpState and sessionState, the latter being the state the
        // recovery-code dialog reads.
        CodeDialog("Turn on two-step", "Turn on", { totpState.value = null }, {
            ActionLambda(scope, security, navigator, code, totpState, sessionState).invoke()
        }) {
            Text("Scan this with your authenticator app, or enter the key, then type the code it shows.", style = bodyTextStyle())
            // QrCode draws the set-up's "uri" field as a QR image and prints the part after
            // "secret=" as the key.
            SettingsScreensKt.QrCode(setup.optString("uri"), Modifier)
            Field(code, "Code", false)
        }
    }
    (sessionState.value as? List<*>)?.let { codes ->
        CodeDialog("Recovery codes", null, { sessionState.value = null }, {}) {
            Text("Keep these somewhere safe. Each one signs you in once if you lose your phone.", style = bodyTextStyle())
            codes.forEach { Text(it.toString(), style = titleTextStyle()) }
        }
    }
    if (codesState.value == true) {
        val code = remember { mutableStateOf("") }
        CodeDialog("Turn off two-step", "Turn off", { codesState.value = false }, {
            LaunchCoroutineAction(scope, security, navigator, code, codesState, 1).invoke()
        }) {
            Text("Enter a code from your authenticator app or a recovery code.", style = bodyTextStyle())
            Field(code, "Code", false)
        }
    }
}

/** A dialog with [content]; [confirm] (when set) runs [onConfirm], Close runs [onClose]. */
@Composable
private fun CodeDialog(title: String, confirm: String?, onClose: () -> Unit, onConfirm: () -> Unit, content: @Composable () -> Unit) {
    // Tapping outside and the dismiss button both run onClose; the dismiss button reads "Cancel"
    // beside a confirm and "Done" when alone.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { if (confirm != null) TextButton(onConfirm) { Text(confirm) } },
        dismissButton = { TextButton(onClose) { Text(if (confirm != null) "Cancel" else "Done") } },
        title = { Text(title) },
        text = { Column(Modifier.fillMaxWidth()) { content() } },
    )
}

/**
 * A password field is masked and uses the password keyboard; any other field is a code input and
 * gets the number keyboard.
 */
@Composable
private fun Field(state: MutableState<String>, label: String, password: Boolean) {
    OutlinedTextField(
        state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
        visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else KeyboardType.Number),
    )
}
