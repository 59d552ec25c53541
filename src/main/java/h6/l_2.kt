/*
 * Runs one of eighteen small actions chosen by kind, each reading its four constructor values as
 * the types it needs. Kind 0 moves a work item to the foreground and sends a notify intent to
 * SystemForegroundService. Other kinds launch coroutines, load stories with callbacks, compute
 * layout numbers or reset UI state holders. Kind 10 returns a Pair, kind 11 an Int, kind 0 null,
 * and every other kind Unit.
 */
package h6

import android.content.Context
import android.content.Intent
import androidx.lifecycle.i0
import androidx.lifecycle.l0_2
import androidx.work.impl.foreground.SystemForegroundService
import app.feed.ApiActionLambda
import app.feed.AppNavigator
import app.feed.CommonUtils
import app.feed.NavigationUtils
import app.feed.PairedCallback
import app.feed.SheetExpandCoroutine
import app.feed.StoryLoader
import app.feed.UiCallback
import app.news.Article
import app.news.Story
import app.reminders.ReminderScheduler
import app.actions.g1_2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.lambda.d4_2
import org.json.JSONObject
import p0.d2_2
import p0.u0_2
import p0.x0_2
import p2.y_2
import q.m1_2
import x5.e
import x5.u_2
import y5.c0_2
import p0.a
import p0.b
import p0.c
import p0.d
import p0.e
import p0.f
import p0.g
import p0.k
import q1.a
import v2.a

// Shared body for several small callbacks; [kind] selects which one runs.
class l_2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A value of the wrong class, or null cast to a non-null type, throws at its cast; the
        // type arguments in the u0_2 casts are not checked.
        when (kind) {
            0 -> {
                val updater = first as m_2
                val workSpecId = second as UUID
                val info = third as x5.m_2
                val context = fourth as Context
                val id = workSpecId.toString()
                val spec = updater.c.j(id)
                // This check runs first, so a missing spec, or one whose b.a() is true, throws
                // before the processor is touched or any intent is sent.
                if (spec == null || spec.b.a()) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a " +
                            "ListenableWorker signals completion of work by returning an " +
                            "instance of Result."
                    )
                }
                val processor = updater.b
                // Removing the id from g and adding it to f under processor.k stops other code
                // that locks the same object from seeing the move half done.
                synchronized(processor.k) {
                    u_2.d().e(y5.e_2.l, "Moving WorkSpec ($id) to the foreground")
                    val wrapper = processor.g.remove(id) as c0_2?
                    if (wrapper != null) {
                        // Created and acquired only while processor.a is null, so later moves
                        // reuse the one already held.
                        if (processor.a == null) {
                            processor.a = i_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a!!.acquire()
                        }
                        processor.f.put(id, wrapper)
                        val startIntent = f6.a_2.a(processor.b, y5.r_2.q(wrapper.a), info)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                // The notify intent is sent even when no wrapper was found in g. It carries the
                // notification id, type and object from info, and the id and generation from spec.
                val spec2 = y5.r_2.q(spec)
                val intent = Intent(context, SystemForegroundService::class.java).apply {
                    action = "ACTION_NOTIFY"
                    putExtra("KEY_NOTIFICATION_ID", info.a)
                    putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b)
                    putExtra("KEY_NOTIFICATION", info.c)
                    putExtra("KEY_WORKSPEC_ID", spec2.a)
                    putExtra("KEY_GENERATION", spec2.b)
                }
                context.startService(intent)
                return null
            }
            // Kinds 1, 2, 3, 6, 9 and 16 start a coroutine in the given scope and return at once;
            // only kind 16 keeps the Job.
            1 -> {
                val a = this.first as CoroutineScope
                val b = this.second as g6.i_2
                val c = this.third as AppNavigator
                val d = this.fourth as u0_2<Any?>
                a.launch(block = l0_2(b, c, d, null, 13) as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                val a = this.first as CoroutineScope
                val b = this.second as e.f_2
                val c = this.third as AppNavigator
                val d = this.fourth as u0_2<Any?>
                a.launch(block = i0(b, c, d, null, 13) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                val a = this.first as CoroutineScope
                val nav = second as AppNavigator
                val state = third as u0_2<Any?>
                val d = this.fourth as u0_2<Any?>
                a.launch(block = l0_2(nav, state, d, null, 9) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                // Kind 4 builds its own success callback from nav, while kind 5 takes it from
                // third; both wrap d in an l0_2 error callback.
                val loader = first as StoryLoader
                val scope = second as CoroutineScope
                val nav = third as AppNavigator
                val d = this.fourth as u0_2<Any?>
                val success = UiCallback(nav, 1)
                val error = l0_2(nav, d, null, 10)
                loader.load(scope, success, error)
            }
            5 -> {
                val a = first as StoryLoader
                val b = second as CoroutineScope
                val success = third as Function1<Any?, Unit>
                val d = this.fourth as u0_2<Any?>
                val error = l0_2(d, null, 11)
                a.load(b, success, error)
            }
            6 -> {
                val a = this.first as CoroutineScope
                val b = this.second as JSONObject
                val c = this.third as g6.i_2
                val d = this.fourth as AppNavigator
                a.launch(block = ApiActionLambda(b, c, d, null, 3) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                val id = first as String
                val a2 = this.second as String
                val c = this.third as q1.a_2
                val nav = this.fourth as AppNavigator
                // a(9) is called only when the two ids differ, but navigation to a2 happens in
                // both cases.
                if (id != a2) {
                    (c as q1.b_2).a(9)
                }
                nav.navigateTo(a2)
            }
            8 -> {
                val nav = first as AppNavigator
                val story = second as Article
                val reporting = third as u0_2<Any?>
                val user = fourth as u0_2<*>
                // The report menu is hidden in every case. user.value must be a non-null Boolean.
                // When it is false, the user sees a message and is sent to sign in; otherwise the
                // story id goes on with the report/ prefix.
                CommonUtils.setReportMenuVisible(reporting, false)
                if (!(user.value as Boolean)) {
                    nav.showMessage("Sign in to report an error, so you can follow what we do about it.")
                    nav.navigateToSignIn()
                } else {
                    NavigationUtils.notifyCallbackWithId(story.story.id, nav, "report/")
                }
            }
            9 -> {
                val scope = first as CoroutineScope
                val reporting = second as u0_2<Any?>
                val nav = third as AppNavigator
                val story = fourth as Article
                CommonUtils.setReportMenuVisible(reporting, false)
                scope.launch(block = g1_2(nav, story, null, 19) as suspend CoroutineScope.() -> Unit)
            }
            10 -> {
                val metrics = first as m1_2
                val density = second as v2.b_2
                val offset = third as x0_2
                val viewport = fourth as x0_2
                // Example: metrics.a.f() of 900, offset.f() of 100 and density.a() of 2 give a
                // width of 400; toInt truncates both results toward zero.
                val width = ((metrics.a.f() - offset.f()) / density.a())
                    .toInt()
                val height = (viewport.f() / density.a()).toInt()
                return Pair(width, height)
            }
            11 -> {
                val metrics = first as m1_2
                val range = second as x0_2
                val viewport = third as x0_2
                val offset = fourth as x0_2
                val percent: Int
                // A range of zero or less skips the division and yields -1.
                if (range.f() > 0f) {
                    val position = metrics.a.f()
                    val factor = u5.a_2.q(
                        (viewport.f() * 0.6f + position - offset.f()) / range.f(),
                        0f,
                        1f
                    )
                    // Rounds down to a multiple of 5. Example: viewport 1000, position 200, offset
                    // 100 and range 1000 pass 0.7 to q; a factor of 0.73 gives 73, then 73 / 5 =
                    // 14, times 5 is 70.
                    percent = ((factor * 100).toInt() / 5) * 5
                } else {
                    percent = -1
                }
                return percent
            }
            12 -> {
                val nav = first as AppNavigator
                val story = second as Story
                val onCancelled = third as () -> Any?
                val reminder = fourth as u0_2<Any?>
                // Order matters: the scheduled reminder is cancelled and the holder cleared, then
                // onCancelled runs, and only then is the message shown.
                ReminderScheduler.cancel(nav.context, story.id)
                reminder.value = null
                onCancelled()
                nav.showMessage("Reminder cancelled.")
            }
            13 -> {
                val scope = first as CoroutineScope
                val reporting = second as u0_2<Any?>
                val nav = third as u0_2<Any?>
                val d = this.fourth as w.r_2
                CommonUtils.updateSheet(scope, reporting, nav, d)
            }
            14 -> {
                val a = first as AppNavigator
                val reporting = second as u0_2<Any?>
                val user = third as d2_2<*>
                val d = this.fourth as u0_2<Any?>
                // reporting is cleared whatever the sign-in state; d becomes true only when
                // user.value is true.
                reporting.value = false
                if (!(user.value as Boolean)) {
                    a.navigateToSignIn()
                } else {
                    d.value = true
                }
            }
            15 -> {
                val story = first as Story
                val reporting = second as u0_2<Any?>
                val d = third as u0_2<Any?>
                val e = fourth as u0_2<Any?>
                // Sets the story to report and resets d to an empty string and e to an empty list.
                reporting.value = story
                d.value = ""
                e.value = emptyList<Any?>()
            }
            16 -> {
                val a = first as () -> Any?
                val scope = second as CoroutineScope
                val b2 = third as d4_2
                val d = this.fourth as () -> Any?

                val job = scope.launch(block = SheetExpandCoroutine(b2, null, 3) as suspend CoroutineScope.() -> Unit)
                // The PairedCallback runs once the job ends, whether it completes, fails or is
                // cancelled.
                job.invokeOnCompletion(PairedCallback(d, a, 1) as (Throwable?) -> Unit)
            }
            else -> {
                val expanded = first as u0_2<Any?>
                val selected = second as u0_2<Any?>
                val field = third as u0_2<Any?>
                val query = fourth as u0_2<Any?>
                // expanded must hold a non-null Boolean. It is flipped, and selected, field and
                // query are reset along with it.
                expanded.value = !(expanded.value as Boolean)
                selected.value = null
                field.value = y_2(6, 0L, "")
                query.value = ""
            }
        }
        return Unit
    }
}
