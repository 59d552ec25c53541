// The reader's settings and the account state that StoryFeedbackUi reads, written from its callers.
package app.news

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Reader settings kept in roax_settings; "keep_on" keeps the screen awake while a story is open. */
object ReaderSettings {
    val keepScreenOn = MutableStateFlow(
        ApiClient.appContext?.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)?.getBoolean("keep_on", false) ?: false,
    )

    fun setKeepScreenOn(ctx: Context, on: Boolean) {
        ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("keep_on", on).apply()
        keepScreenOn.value = on
    }
}

/** The signed-in state of the account (true while a session token is held). */
object AccountStore {
    val account: StateFlow<Boolean> get() = SessionStore.sessionActive
}
