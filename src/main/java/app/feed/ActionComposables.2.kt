package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Members used here and declared elsewhere in this object:
// fun defaultTextStyle(): TextStyle
// fun headlineTextStyle(): TextStyle
// fun labelTextStyle(): TextStyle
// fun subtitleTextStyle(): TextStyle
// fun getAccentColor(): Color
// fun getBackgroundColor(): Color
// fun getCardColor(): Color
// fun getMutedColor(): Color
object ActionComposables {
    var counter = 0

    // ── TWO-STEP VERIFICATION ───────────────────────────────────────────────────

    /**
     * Two-step verification prompt: a six-digit code from an authenticator app or,
     * after switching, one of the saved recovery codes. The entered code is checked
     * in [verifyCode]; [onStartAgain], when set, adds a "Start again" link.
     */
    @Composable
    fun TwoFactorContent(code: String, onResult: (String) -> Unit, onStartAgain: (() -> Unit)? = null) {
        val scope = rememberCoroutineScope()
        // Keying on code resets every input and flag when a new challenge arrives, so an old entry
        // or error never carries over to it.
        val codeField = remember(code) { mutableStateOf(TextFieldValue("")) }
        val usingRecoveryCode = remember(code) { mutableStateOf(false) }
        val recoveryCode = remember(code) { mutableStateOf("") }
        val submitting = remember(code) { mutableStateOf(false) }
        val error = remember(code) { mutableStateOf<String?>(null) }
        // Not keyed on code, so the same requester stays attached to the field across challenges.
        val focusRequester = remember { FocusRequester() }
        // Keyed on the mode, so switching back to the code field focuses it again.
        LaunchedEffect(usingRecoveryCode.value) {
            // The requester is only attached while the code field is shown
            runCatching { focusRequester.requestFocus() }
        }
        Column(Modifier.fillMaxWidth()) {
            if (!usingRecoveryCode.value) {
                Text("Enter the 6-digit code from your authenticator app.", style = defaultTextStyle())
                Spacer(Modifier.height(16.dp))
                val fieldValue = codeField.value
                // "dark" and "light" override the theme; any other mode follows the system
                // setting.
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                BasicTextField(
                    value = fieldValue,
                    onValueChange = { newValue ->
                        val digits = newValue.text.filter { it.isDigit() }.take(6)
                        codeField.value = newValue.copy(text = digits)
                        if (digits.length == 6) {
                            // Submits as soon as six digits are present, with no button.
                            // onValueChange also fires on cursor or selection moves, so this can
                            // run again with the same digits; the guard in verifyCode absorbs
                            // that.
                            verifyCode(scope, submitting, error, onResult, code, focusRequester, codeField, usingRecoveryCode, digits)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("tfa-code")
                        .semantics { stateDescription = codeField.value.text },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000)),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            } else {
                Text("Enter one of the recovery codes you saved when you turned on two-step verification. Each one works once.", style = defaultTextStyle())
                Spacer(Modifier.height(12.dp))
                Box(Modifier.testTag("tfa-recovery")) {
                    StoryComponents.InputField(recoveryCode.value, { recoveryCode.value = it }, "Recovery code", keyboardType = KeyboardType.Ascii)
                }
                Spacer(Modifier.height(10.dp))
                val loading = submitting.value
                // Only letters and digits count towards the length of a recovery code
                val hasEnoughCharacters = recoveryCode.value.filter { it.isLetterOrDigit() }.length >= 10
                StoryComponents.ActionButton(
                    "Verify",
                    { verifyCode(scope, submitting, error, onResult, code, focusRequester, codeField, usingRecoveryCode, recoveryCode.value.trim()) },
                    Modifier.fillMaxWidth().testTag("tfa-recovery-send"),
                    enabled = hasEnoughCharacters,
                    loading = loading
                )
            }
            Spacer(Modifier.height(12.dp))
            // In recovery mode the Verify button shows its own loading state, so this row only
            // appears for the six-digit field.
            if (submitting.value && !usingRecoveryCode.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val isDark = when (ThemeState.mode.value) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeState.systemDark.value
                    }
                    CircularProgressIndicator(
                        Modifier.size(16.dp),
                        color = if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.padding(start = 8.dp))
                    Text("Checking…", style = subtitleTextStyle())
                }
            }
            error.value?.let { message ->
                Box(Modifier.testTag("tfa-error").semantics { liveRegion = LiveRegionMode.Polite }) {
                    StoryComponents.ErrorBanner(message, getBackgroundColor(), getCardColor())
                }
            }
            Spacer(Modifier.height(8.dp))
            val switchLabel = if (usingRecoveryCode.value) "Use the code from my authenticator app" else "Use a recovery code instead"
            Text(
                switchLabel,
                Modifier.clickable {
                    // Both inputs and the error are cleared so text from one mode is never
                    // submitted in the other. submitting is left unchanged, so a check that is
                    // already running still blocks a new one.
                    usingRecoveryCode.value = !usingRecoveryCode.value
                    error.value = null
                    codeField.value = TextFieldValue("")
                    recoveryCode.value = ""
                }.padding(vertical = 8.dp).testTag("tfa-switch"),
                style = labelTextStyle().copy(color = getAccentColor(), fontWeight = FontWeight.Medium)
            )
            if (onStartAgain != null) {
                Text(
                    "Start again",
                    Modifier.clickable { onStartAgain() }.padding(vertical = 8.dp),
                    style = labelTextStyle().copy(color = getMutedColor(), fontWeight = FontWeight.Medium)
                )
            }
        }
    }

    /**
     * Starts one check of enteredCode against the challenge code. While submitting is true,
     * further calls do nothing.
     */
    fun verifyCode(
        scope: CoroutineScope,
        submitting: MutableState<Boolean>,
        error: MutableState<String?>,
        onResult: (String) -> Unit,
        code: String,
        focusRequester: FocusRequester,
        codeField: MutableState<TextFieldValue>,
        usingRecoveryCode: MutableState<Boolean>,
        enteredCode: String
    ) {
        // Prevents a second request for the same entry while the first is still running.
        if (submitting.value) return
        // Set before the launch so any call made during this frame already sees the flag. Nothing
        // in this function sets it back to false.
        submitting.value = true
        error.value = null
        scope.launch(block = FeedPageCoroutine(onResult, code, enteredCode, focusRequester, error, codeField, usingRecoveryCode, submitting))
    }

    /** Badge text for "top" and "rising" voices; any other kind shows nothing. */
    @Composable
    fun voiceLabel(kind: String, modifier: Modifier = Modifier) {
        // Any other kind renders nothing, so callers can pass any value.
        when (kind) {
            "top" -> {
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                Text(
                    "TOP VOICE",
                    modifier,
                    style = headlineTextStyle().copy(color = if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000), fontSize = 9.5.sp)
                )
            }
            "rising" -> {
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                Text(
                    "RISING VOICE",
                    modifier,
                    style = headlineTextStyle().copy(color = if (isDark) Color(0xFF9B9893) else Color(0xFF6B6B6B), fontSize = 9.5.sp)
                )
            }
        }
    }
}
