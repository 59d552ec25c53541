/*
 * Runs one of many small coroutine bodies through a single suspend function, chosen by caseId: API
 * calls that report back with toasts, polling loops over Compose state, and loaders that publish
 * into a produceState scope. Constructors fill up to three untyped slots. Each case casts those
 * slots to the exact types it expects, so a caller must pass them in the order and kinds that case
 * reads. A few cases also take a value through invoke's argument. Many cases catch exceptions and
 * turn them into a toast or error text through ErrorText.of, while others let them reach the
 * caller.
 */
package androidx.lifecycle

import android.content.Context
import android.media.MediaPlayer
import android.net.NetworkRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.news.ApiClient
import app.news.ApiException
import data.Episode
import data.History
import data.SessionStore
import data.StoryPage
import data.StoryTask
import g6.j
import x5.a
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import q.m1_2
import ui.AbortException
import ui.AppAction
import ui.AppState
import ui.AppTask
import ui.AuthPrompt
import ui.ErrorText
import ui.FrontPage

@Suppress("UNCHECKED_CAST")
class l0_2 : suspend (Any?) -> Unit {
    /**
     * Any slot that a constructor does not assign stays null, and a case that casts such a slot to
     * a non-null type fails.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.caseId = caseId
    }

    constructor(second: Any?, third: Any?, caseId: Int) {
        this.second = second
        this.third = third
        this.caseId = caseId
    }

    constructor(third: Any?, caseId: Int) {
        this.third = third
        this.caseId = caseId
    }

    // The callers' forms with R8's null continuation (the most specific overload for a null argument).
    constructor(first: Any?, second: Any?, third: Any?, c: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(first, second, third, caseId)
    constructor(second: Any?, third: Any?, c: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(second, third, caseId)
    constructor(third: Any?, c: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(third, caseId)

    /**
     * Fixes case 20 so the action, the error text target and the status text are always typed as
     * that case reads them.
     */
    constructor(action: suspend () -> Unit, error: MutableState<String>, status: MutableState<String>) {
        caseId = 20
        first = action
        second = error
        third = status
    }

    /**
     * Fixes case 23, where the action, the prompt that can park it and the error handler are
     * stored in that order.
     */
    constructor(action: suspend (String) -> Unit, prompt: AuthPrompt, onError: (Exception) -> Unit) {
        caseId = 23
        first = action
        second = prompt
        third = onError
    }

    /**
     * A value with no matching branch makes invoke return without doing anything.
     */
    private var caseId: Int
    var first: Any? = null
        private set
    var second: Any? = null
        private set
    var third: Any? = null
        private set

    /**
     * Only cases 10, 11, 12, 17 and 21 read the argument, as a password string or a
     * ProduceStateScope; the other cases ignore it.
     */
    override suspend fun invoke(receiver: Any?) {
        when (caseId) {
            // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels
            // it on STOPPED, and it suspends until the lifecycle is destroyed.
            0 -> {
                // Lifecycle.repeatOnLifecycle(STARTED, block): its body was R8-inlined here and in k0_2 kind 0.
                (second as Lifecycle).repeatOnLifecycle(Lifecycle.State.STARTED, third as suspend CoroutineScope.() -> Unit)
            }
            // The flag in third is cleared only after the delete succeeds, so on a failure the
            // flag stays true and the error is shown as a toast.
            9 -> {
                val app = first as AppState
                try {
                    ApiClient.post(
                        "roax/v1/me/delete",
                        mapOf("confirm" to "DELETE", "password" to (second as MutableState<String>).value)
                    )
                    (third as MutableState<Boolean>).value = false
                    // The stored session is cleared before the app navigates home.
                    SessionStore.clear()
                    app.toast("Your account was deleted.")
                    app.navigate("home")
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            // There is no try here, so a failed post reaches the caller. The email field is
            // cleared only after a success, and the same trimmed address is both sent and shown.
            10 -> {
                val email = third as MutableState<String>
                val password = receiver as String
                ApiClient.post("roax/v1/me/email", mapOf("email" to email.value.trim(), "password" to password))
                (second as AppState).toast("Confirmation sent to " + email.value.trim() + ". Check that inbox.")
                email.value = ""
            }
            // The server's JSON reply replaces the setup state, and any exception propagates.
            11 -> {
                val password = receiver as String
                val setup = third as MutableState<JSONObject>
                setup.value = ApiClient.post("roax/v1/security/2fa/setup", mapOf("password" to password))
            }
            // The toast and the callback taken from second run only if the disconnect post does
            // not throw.
            12 -> {
                val password = receiver as String
                ApiClient.post("roax/v1/security/google/disconnect", mapOf("password" to password))
                ((second as g6.i_2).g as () -> Unit).invoke()
                (third as AppState).toast("Google disconnected")
            }
            // The code field is cleared before the callback runs and the success toast is shown.
            13 -> {
                val app = second as AppState
                val code = third as MutableState<String>
                try {
                    ApiClient.post("roax/v1/giftpass/redeem", mapOf("code" to code.value.trim()))
                    code.value = ""
                    ((first as g6.i_2).g as () -> Unit).invoke()
                    app.toast("Gift pass redeemed. Enjoy R+!")
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            // This case waits one second and then checks progress again. For example, 0.52 at the
            // start and 0.3 after a seek back means nothing is recorded. Cancellation during the
            // delay also records nothing.
            14 -> {
                val progress = third as MutableFloatState
                if (!(progress.floatValue >= 0.5f)) {
                    return
                }
                delay(1000L)
                // Still past the halfway mark after a second.
                if (progress.floatValue >= 0.5f) {
                    History.markPlayed(first as String, (second as Episode).id)
                }
            }
            // The hint needs more than one story id, this page's story in that list, an unshielded
            // page, the shield hint already given and the swipe hint not yet given.
            15 -> {
                val app = second as AppState
                val ids = app.storyIds
                if (ids.size > 1) {
                    val page = third as StoryPage
                    if (ids.contains(page.story.id) && !page.shielded) {
                        val prefs = app.context.getSharedPreferences("roax_settings", 0)
                        if (prefs.getBoolean("shield_told", false) && !prefs.getBoolean("swipe_told", false)) {
                            delay(2500L)
                            // The flag is written only after the 2.5-second wait. If the wait is
                            // cancelled, the flag stays unset and the hint can appear on a later
                            // run.
                            prefs.edit().putBoolean("swipe_told", true).apply()
                            app.toast("Swipe sideways on a story for the next one in the list.")
                        }
                    }
                }
            }
            16 -> {
                // Polls until the value is positive and unchanged for four checks in a row.
                val stableCount = first as Ref.IntRef
                val lastValue = third as Ref.IntRef
                val state = (second as m1_2).d
                // The counters are Ref.IntRef objects held by the caller, so the count carries
                // over between runs. A count that already reached four skips polling.
                if (stableCount.element >= 4) {
                    return
                }
                delay(150L)
                while (true) {
                    // Non-positive values never count. For example, with lastValue 0 the readings
                    // 120, 120, 120, 120, 120 reset once and then count 1 to 4, so the loop stops
                    // after about 750 ms.
                    if (state.intValue > 0 && state.intValue == lastValue.element) {
                        stableCount.element++
                    } else {
                        stableCount.element = 0
                        lastValue.element = state.intValue
                    }
                    if (stableCount.element >= 4) {
                        break
                    }
                    delay(150L)
                }
            }
            // The story is computed off the main thread on Dispatchers.Default, and its result
            // becomes the produced state value.
            17 -> {
                val scope = receiver as ProduceStateScope<Any?>
                scope.value = withContext(
                    Dispatchers.Default,
                    StoryTask(third as StoryPage, null, 2) as suspend CoroutineScope.() -> Any?
                )
            }
            18 -> {
                val app = second as AppState
                try {
                    // optInt returns 0 when "id" is missing. The toast and the callback run only
                    // if the request does not throw.
                    ApiClient.send("DELETE", "roax/v1/comments/" + (first as JSONObject).optInt("id"), null)
                    app.toast("Comment deleted")
                    (third as () -> Unit).invoke()
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            // Every 500 ms while the flag is true, progress becomes position divided by duration,
            // for example 30000 / 120000 = 0.25. This is skipped when there is no player or the
            // duration is not positive.
            19 -> {
                while ((first as MutableState<Boolean>).value) {
                    val player = (second as MutableState<MediaPlayer?>).value
                    if (player != null) {
                        val progress = third as MutableFloatState
                        if (player.duration > 0) {
                            progress.floatValue = player.currentPosition.toFloat() / player.duration
                        }
                    }
                    // The flag is checked only between delays, so the loop can run up to 500 ms
                    // after the flag is cleared.
                    delay(500L)
                }
            }
            20 -> {
                val status = third as MutableState<String>
                try {
                    (first as suspend () -> Unit).invoke()
                } catch (e: AbortException) {
                    // Aborted on purpose; nothing to report.
                } catch (e: Exception) {
                    (second as MutableState<String>).value = ErrorText.of(e)
                } finally {
                    // The status is cleared on every exit: success, an abort, a reported error, or
                    // an exception that escapes.
                    status.value = ""
                }
            }
            21 -> {
                val scope = receiver as ProduceStateScope<Any?>
                // Only reloads wait 400 ms, so the first load starts at once. The work then runs
                // on Dispatchers.IO.
                if (scope.value != null) {
                    delay(400L)
                }
                scope.value = withContext(
                    Dispatchers.IO,
                    AppTask(3, third as AppState, null) as suspend CoroutineScope.() -> Any?
                )
            }
            // The action gets the string from second. Exceptions go to the prompt's onError when
            // one is set and are dropped when it is null.
            22 -> {
                try {
                    (first as suspend (String) -> Unit).invoke(second as String)
                } catch (e: Exception) {
                    (third as AuthPrompt).onError?.invoke(e)
                }
            }
            23 -> {
                val onError = third as (Exception) -> Unit
                val action = first as suspend (String) -> Unit
                try {
                    // The action is started with an empty string.
                    action.invoke("")
                } catch (e: ApiException) {
                    // A re-authentication request parks the action until the user signs in again.
                    if (e.code == "roax_reauth") {
                        (second as AuthPrompt).pendingAction.value = action
                    } else {
                        // An ApiException with any other code goes to the same handler as every
                        // other exception.
                        onError.invoke(e)
                    }
                } catch (e: Exception) {
                    onError.invoke(e)
                }
            }
            24 -> {
                val ids = first as List<*>
                val app = second as AppState
                try {
                    // The ids go as a JSON array under "ids". An empty list is also posted and
                    // gets its own toast text.
                    ApiClient.postJson("roax/v1/interests", JSONObject().put("ids", JSONArray(ids)))
                    FrontPage.refresh()
                    app.toast(
                        if (ids.isEmpty()) {
                            "No problem. You can pick topics anytime in Account \u203a Your topics."
                        } else {
                            "Done. \u201cFor you\u201d on the front page now follows your topics."
                        }
                    )
                    // This runs only after the save and the front page refresh succeed. The flag
                    // in third is cleared afterward, whether or not they succeeded.
                    app.perform(AppAction(app, 9))
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
                (third as MutableState<Boolean>).value = false
            }
        }
    }
}
