package app.news

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Tracks whether capture is allowed and caches the result as capture_ok. */
object CaptureState {
    // Context used to write the cached flag; the flag is only written once it is set.
    lateinit var ctx: Context
    val captureOkState = MutableStateFlow(false)
    val captureOkFlow: StateFlow<Boolean> = captureOkState

    fun checkCapture() {
        // Without a token, capture is reported off at once and no key check is made.
        if (getToken() == null) { setCaptureOk(false); return }
        scope.launch { setCaptureOk(hasWpCaptureKey()) }
    }

    // Publishes the value and caches it in the settings prefs.
    fun setCaptureOk(v: Boolean) {
        captureOkState.value = v
        // Before ctx is set, the value is only published and never cached.
        if (::ctx.isInitialized) {
            ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("capture_ok", v).apply()
        }
    }
}
