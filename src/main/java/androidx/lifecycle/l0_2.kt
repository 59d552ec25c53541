package androidx.lifecycle

import android.content.Context
import android.media.MediaPlayer
import android.net.NetworkRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.actions.i2_2
import app.offline.i1_2
import app.offline.s1_2
import app.news.ApiClient
import app.news.ApiException
import data.Episode
import data.History
import data.SessionStore
import data.StoryPage
import data.StoryTask
import e5.b2_2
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

    constructor(action: suspend () -> Unit, error: MutableState<String>, status: MutableState<String>) {
        caseId = 20
        first = action
        second = error
        third = status
    }

    constructor(action: suspend (String) -> Unit, prompt: AuthPrompt, onError: (Exception) -> Unit) {
        caseId = 23
        first = action
        second = prompt
        third = onError
    }

    /**
     * The block goes in second and the value in first. runThenCancel calls second with first.
     */
    constructor(block: suspend (Any?) -> Unit, value: Any?, scope: CoroutineScope) {
        caseId = 27
        second = block
        first = value
        third = scope
    }

    private var caseId: Int
    var first: Any? = null
        private set
    var second: Any? = null
        private set
    var third: Any? = null
        private set

    override suspend fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> {
                val scope = receiver as CoroutineScope
                // Main.immediate skips the redispatch when already on the main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    k0_2(second as a5.d_2, scope, third as f9.c_2, null, 0) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                // Each signal sends pending snapshot apply notifications, if any changes are waiting.
                val channel = third as Channel<Unit>
                channel.consumeEach {
                    i2_2.b.set(false)
                    // The pending check is read under the lock. a() runs after the lock is
                    // released.
                    val pending = synchronized(z0.m_2.b) {
                        val changes = (z0.m_2.i.get() as z0.b_2).h
                        changes != null && changes.h()
                    }
                    if (pending) {
                        z0.m_2.a()
                    }
                }
            }
            2 -> {
                val scope = receiver as u1.b0_2
                coroutineScope(
                    c0.t0_2(scope, second as s1_2, third as g0.i0, null) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                val scope = receiver as ProducerScope<Any?>
                val controller = third as c6.e_2
                val request: NetworkRequest? = (second as x5.e_2).a()
                if (request == null) {
                    // With no request, closing the producer ends the flow without emitting values.
                    scope.close()
                } else {
                    val job = scope.launch(
                        block = b2.g1_2(controller, scope, null, 5) as suspend CoroutineScope.() -> Unit
                    )
                    val callback = c6.d_2(job, scope)
                    x5.u_2.d().a(c6.l_2.a, "NetworkRequestConstraintController register callback")
                    controller.a.registerNetworkCallback(request, callback)
                    // awaitClose suspends until the producer closes or is cancelled, then runs the
                    // given cleanup.
                    scope.awaitClose(a2.i0(controller, 11, callback) as () -> Unit)
                }
            }
            4 -> {
                val tracker = first as c6.k_2
                val spec = second as g6.q_2
                val flows = tracker.f.filter { it.b(spec) }.map { it.c(spec.j) }
                val flow = la.h0.g(c6.j_2(0, flows.toList().toTypedArray()))
                flow.collect(i1_2(third as c6.g_2, 1, spec))
            }
            5 -> {
                val scope = receiver as u1.b0_2
                val target = b2_2(a2.g_2.v(scope).z)
                a.a_2.i(scope, d0.a_2(second as g0_2, target, third as s1_2, null))
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val flow = snapshotFlow(g0.y_2(second as State<*>, 1) as () -> Any?)
                flow.collect(i1_2(third as p.b_2, 2, scope))
            }
            7 -> {
                val items = second as MutableState<List<*>>
                // Needs at least two entries. With three entries, the target is index 1.
                val target = items.value[items.value.size - 2] as g5.l_2
                (first as p.t0_2).W((third as MutableFloatState).floatValue, target)
            }
            8 -> (first as j4.h0).b(second as Context)
            9 -> {
                val app = first as AppState
                // The dialog flag, session and navigation change only after the delete succeeds. A
                // failure leaves them as they were and shows the error.
                try {
                    ApiClient.post(
                        "roax/v1/me/delete",
                        mapOf("confirm" to "DELETE", "password" to (second as MutableState<String>).value)
                    )
                    (third as MutableState<Boolean>).value = false
                    SessionStore.clear()
                    app.toast("Your account was deleted.")
                    app.navigate("home")
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            10 -> {
                val email = third as MutableState<String>
                val password = receiver as String
                // Nothing is caught here, so a failed request skips the toast and keeps the typed
                // address. The address is trimmed for both the request and the message.
                ApiClient.post("roax/v1/me/email", mapOf("email" to email.value.trim(), "password" to password))
                (second as AppState).toast("Confirmation sent to " + email.value.trim() + ". Check that inbox.")
                email.value = ""
            }
            11 -> {
                val password = receiver as String
                val setup = third as MutableState<JSONObject>
                // A failure propagates to the caller, and the setup state keeps its previous
                // value.
                setup.value = ApiClient.post("roax/v1/security/2fa/setup", mapOf("password" to password))
            }
            12 -> {
                val password = receiver as String
                // A failure propagates before the refresh callback or the toast runs.
                ApiClient.post("roax/v1/security/google/disconnect", mapOf("password" to password))
                ((second as g6.i_2).g as () -> Unit).invoke()
                (third as AppState).toast("Google disconnected")
            }
            13 -> {
                val app = second as AppState
                val code = third as MutableState<String>
                try {
                    // The code is cleared only after a successful redeem, so a rejected code stays
                    // in the field.
                    ApiClient.post("roax/v1/giftpass/redeem", mapOf("code" to code.value.trim()))
                    code.value = ""
                    ((first as g6.i_2).g as () -> Unit).invoke()
                    app.toast("Gift pass redeemed. Enjoy R+!")
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            14 -> {
                val progress = third as MutableFloatState
                // Written as a negation so NaN progress also returns early.
                if (!(progress.floatValue >= 0.5f)) {
                    return
                }
                delay(1000L)
                // Still past the halfway mark after a second.
                if (progress.floatValue >= 0.5f) {
                    History.markPlayed(first as String, (second as Episode).id)
                }
            }
            15 -> {
                val app = second as AppState
                val ids = app.storyIds
                if (ids.size > 1) {
                    val page = third as StoryPage
                    if (ids.contains(page.story.id) && !page.shielded) {
                        val prefs = app.context.getSharedPreferences("roax_settings", 0)
                        // This needs more than one story, the current unshielded story in the
                        // list, and the shield tip already seen. The swipe flag is written before
                        // the toast, so the tip shows once. Mode 0 is MODE_PRIVATE.
                        if (prefs.getBoolean("shield_told", false) && !prefs.getBoolean("swipe_told", false)) {
                            delay(2500L)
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
                // The counters live in shared refs, so a later run that already finds four stable
                // checks returns at once. Example: readings 3, 3, 3, 3, 3 reset on the first (last
                // was 0), then count 1 to 4, so it takes at least five polls, 750 ms.
                if (stableCount.element >= 4) {
                    return
                }
                delay(150L)
                while (true) {
                    // A zero or negative reading never counts and resets the streak.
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
                    // optInt gives 0 when the comment has no id. The callback runs only after the
                    // delete succeeds.
                    ApiClient.send("DELETE", "roax/v1/comments/" + (first as JSONObject).optInt("id"), null)
                    app.toast("Comment deleted")
                    (third as () -> Unit).invoke()
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
            }
            19 -> {
                // The flag is re-read every 500 ms. A null player skips the update but keeps the
                // loop going.
                while ((first as MutableState<Boolean>).value) {
                    val player = (second as MutableState<MediaPlayer?>).value
                    if (player != null) {
                        val progress = third as MutableFloatState
                        // A non-positive duration leaves progress untouched instead of dividing by
                        // it. Example: 30000 ms of 120000 ms gives 0.25.
                        if (player.duration > 0) {
                            progress.floatValue = player.currentPosition.toFloat() / player.duration
                        }
                    }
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
                    // Runs after success, abort and error alike, so the status text is always
                    // cleared.
                    status.value = ""
                }
            }
            21 -> {
                val scope = receiver as ProduceStateScope<Any?>
                if (scope.value != null) {
                    // The first load runs at once. Later loads, when a value is already shown,
                    // wait 400 ms first.
                    delay(400L)
                }
                scope.value = withContext(
                    Dispatchers.IO,
                    AppTask(3, third as AppState, null) as suspend CoroutineScope.() -> Any?
                )
            }
            // With no onError set, the exception is dropped.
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
                    // The action starts with an empty string. Any other ApiException code, or any
                    // other exception, goes to onError.
                    action.invoke("")
                } catch (e: ApiException) {
                    // A re-authentication request parks the action until the user signs in again.
                    if (e.code == "roax_reauth") {
                        (second as AuthPrompt).pendingAction.value = action
                    } else {
                        onError.invoke(e)
                    }
                } catch (e: Exception) {
                    onError.invoke(e)
                }
            }
            24 -> {
                val ids = first as List<*>
                val app = second as AppState
                // Every exception is caught, so the dialog flag below is cleared after both
                // success and failure.
                try {
                    ApiClient.postJson("roax/v1/interests", JSONObject().put("ids", JSONArray(ids)))
                    FrontPage.refresh()
                    app.toast(
                        if (ids.isEmpty()) {
                            "No problem. You can pick topics anytime in Account \u203a Your topics."
                        } else {
                            "Done. \u201cFor you\u201d on the front page now follows your topics."
                        }
                    )
                    app.perform(AppAction(app, 9))
                } catch (e: Exception) {
                    app.toast(ErrorText.of(e))
                }
                (third as MutableState<Boolean>).value = false
            }
            25 -> {
                val node = second as k0.c_2
                val listener = third as u.l_2
                val requests = node.C
                try {
                    (first as k0.j_2).a()
                } finally {
                    // Runs even when a() throws, so the listener is always removed and n is
                    // called.
                    requests.g(listener)
                    a2.g_2.n(node)
                }
            }
            26 -> {
                val scope = receiver as CoroutineScope
                val flow = (second as u.i_2).a()
                flow.collect(i1_2(third as k0.a_2, 5, scope))
            }
            27 -> runThenCancel()
            28 -> collectSnapshots(receiver as CoroutineScope)
            else -> {
                val handler = second as suspend (m0.o_2, m0.y_2) -> Unit
                handler.invoke((third as m0.p_2).n, receiver as m0.y_2)
            }
        }
    }

    private suspend fun collectSnapshots(scope: CoroutineScope) {
        val last = Ref.ObjectRef<Any?>()
        // snapshotFlow re-reads second whenever the state it read changes, and emits only distinct
        // results.
        val flow = snapshotFlow(second as () -> Any?)
        flow.collect(h5.r_2(last, scope, third as suspend (Any?) -> Unit, 2))
    }

    /**
     * The scope is cancelled only after the block returns normally. If the block throws, the scope
     * stays active.
     */
    private suspend fun runThenCancel() {
        (second as suspend (Any?) -> Unit).invoke(first)
        (third as CoroutineScope).cancel(m0.f_2())
    }
}
