@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView

import app.feed.ApiPaths
import app.feed.AppUi
import app.feed.ErrorMessages
import app.feed.FeedEntry
import app.feed.LoadOptions
import app.feed.LoadResult
import app.feed.LoadTask
import app.feed.PressGestureTask
import app.feed.SessionCache

import app.news.AccountSync
import app.news.ApiClient
import app.news.JsonFields
import app.news.LinkExtractor
import app.news.LinkScanTask
import app.news.PrefetchTask
import app.news.Story
import a5.F
import a5.d
import a5.v
import h5.e
import h5.g

import app.actions.u3_2

import app.offline.d2_2
import app.offline.h1_2
import app.offline.m2_2
import app.offline.r1_2
import app.offline.x1

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import org.json.JSONObject

import p.l1_2
import p.t1_2

import p0.j1_2
import p0.m1_2

import s.b2_2
import p0.a
import p0.b
import p0.c
import p0.D
import p0.d
import p0.e
import p0.f
import p0.g
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.s
import p0.t
import b2.f
import ia.v
import ia.t
import la.b

/**
 * A single suspend lambda that runs one of several bodies chosen by switchId. The five argument
 * slots hold captured values, and some bodies also use them to keep locals across a suspension.
 */
class k0_2(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    completion: Continuation<Any?>?,
    val switchId: Int
): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started. Each body sets the label before its suspending call so a
     * resume lands on the next step, and any label a body does not expect throws.
     */
    var resumeLabel = 0

    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, completion: Continuation<Any?>?, switchId: Int)
        : this(null, secondArg, thirdArg, fourthArg, fifthArg, completion, switchId)

    constructor(thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, completion: Continuation<Any?>?, switchId: Int)
        : this(null, null, thirdArg, fourthArg, fifthArg, completion, switchId)

    /**
     * switchId 19 falls to the else branch in both create and invokeSuspend.
     */
    constructor(items: List<*>, entries: ArrayList<*>, completion: Continuation<Any?>?)
        : this(null, null, null, items, entries, completion, 19)

    constructor(
        pointerScope: u1.b0_2,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: s.t0_2,
        completion: Continuation<Any?>?
    ) : this(null, pointerScope, onPress, onTap, pressScope, completion, 18)

    /**
     * Each call builds a fresh instance, so no state from an earlier run is shared. For bodies
     * that take a receiver, the receiver is written into the slot that body reads: firstArg in
     * most cases, secondArg for 5 and 15, and thirdArg for 19.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        when (switchId) {
            // firstArg and secondArg are not carried over because body 0 only uses them for refs
            // written during the run.
            0 -> return k0_2(thirdArg, fourthArg, fifthArg, continuation, 0)
            1 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 1)
            2 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 2)
            3 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 3)
                task.firstArg = value
                return task
            }
            4 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 4)
                task.firstArg = value
                return task
            }
            5 -> {
                val task = k0_2(thirdArg, fourthArg, fifthArg, continuation, 5)
                task.secondArg = value
                return task
            }
            6 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 6)
                task.firstArg = value
                return task
            }
            7 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 7)
                task.firstArg = value
                return task
            }
            8 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 8)
                task.firstArg = value
                return task
            }
            9 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 9)
            // firstArg is left out because body 10 uses it to hold the redeem response across the
            // refresh.
            10 -> return k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 10)
            11 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 11)
            12 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 12)
            13 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 13)
            // animateToTarget uses firstArg and secondArg for the mutex and the locked state, so
            // they start empty.
            14 -> return k0_2(thirdArg, fourthArg, fifthArg, continuation, 14)
            15 -> {
                val task = k0_2(thirdArg, fourthArg, fifthArg, continuation, 15)
                task.secondArg = value
                return task
            }
            16 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 16)
                task.firstArg = value
                return task
            }
            17 -> {
                val task = k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 17)
                task.firstArg = value
                return task
            }
            18 -> {
                val task = k0_2(
                    secondArg as u1.b0_2,
                    thirdArg as Function3<*, *, *, *>,
                    fourthArg as Function1<*, *>,
                    fifthArg as s.t0_2,
                    continuation
                )
                task.firstArg = value
                return task
            }
            else -> {
                val task = k0_2(fourthArg as List<*>, fifthArg as ArrayList<*>, continuation)
                task.thirdArg = value
                return task
            }
        }
    }

    /**
     * Body 4 either returns COROUTINE_SUSPENDED or throws, so its result here is always
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        when (switchId) {
            4 -> {
                (create(receiver, completion as Continuation<*>) as k0_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return (create(receiver, completion as Continuation<*>) as k0_2).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
            0 -> {
                val done = Unit
                val lifecycle = thirdArg as a5.d_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    // A lifecycle that is already destroyed returns at once, without registering
                    // an observer.
                    if (lifecycle.v() == o_2.DESTROYED) {
                        return done
                    }
                    jobRef = Ref.ObjectRef()
                    observerRef = Ref.ObjectRef()
                    try {
                        val scope = fourthArg as CoroutineScope
                        val block = fifthArg as f9.c_2
                        // The refs are stored before suspending so the cleanup after resume can
                        // still reach the job and the observer.
                        firstArg = jobRef
                        secondArg = observerRef
                        resumeLabel = 1
                        val waiter = ia.l_2(1, this.intercepted())
                        waiter.v()
                        val startEvent = n_2.ON_START
                        val stopEvent = n_2.ON_STOP
                        val mutex = qa.c_2()
                        val observer = j0(startEvent, jobRef, scope, stopEvent, waiter, mutex, block)
                        observerRef.element = observer
                        lifecycle.d(observer)
                        // If the waiter did not suspend, control falls through to the cleanup at
                        // once.
                        if (waiter.t() === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    @Suppress("UNCHECKED_CAST")
                    observerRef = secondArg as Ref.ObjectRef<Any?>
                    @Suppress("UNCHECKED_CAST")
                    jobRef = firstArg as Ref.ObjectRef<Any?>
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on every exit: after an immediate return from the waiter, after a
                // resume and after a caught failure. The launched job is cancelled and the
                // observer is removed before any failure is rethrown.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as t_2?
                if (observer != null) {
                    lifecycle.F(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return done
            }
            1 -> {
                val fieldState = firstArg as h1_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val changes = p0.d_2.a0(c0.u_2(secondArg as p0.u0_2<Any?>, 1))
                        val collector = c0.y_2(fieldState, thirdArg as p2.z_2, fourthArg as g0.i0, fifthArg as p2.m_2, 0)
                        resumeLabel = 1
                        if (changes.b(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // c0.d1_2.i runs whether collection ended normally or with an exception, and
                // before that exception is rethrown.
                c0.d1_2.i(fieldState)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            2 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = firstArg as z.c_2
                    val fieldValue = secondArg as p2.y_2
                    val textDelegate: r1_2 = (thirdArg as h1_2).a
                    val layoutResult = (fourthArg as m2_2).a
                    val offsetMapping = fifthArg as p2.r_2
                    resumeLabel = 1
                    val offset = offsetMapping.d(j2.h0.d(fieldValue.b))
                    val rect: h1.d_2
                    // An offset inside the text uses that character's rect. An offset at the end
                    // of non-empty text uses the last character; for example, offset 5 in a
                    // 5-character text uses b(4). Empty text, where offset and length are both 0,
                    // builds a rect from the low 32 bits of the packed x1.b size.
                    if (offset < layoutResult.a.a.f.length) {
                        rect = layoutResult.b(offset)
                    } else if (offset != 0) {
                        rect = layoutResult.b(offset - 1)
                    } else {
                        val size = x1.b(textDelegate.b, textDelegate.g, textDelegate.h)
                        rect = h1.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.a(rect, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pointerScope = firstArg as u1.b0_2
                    val onPress = d2_2(secondArg as na.c_2, thirdArg as p0.u0_2<Any?>, fourthArg as u.j_2, null)
                    val onTap = b2.x0_2(fifthArg as p0.u0_2<Any?>, 3)
                    resumeLabel = 1
                    val pressScope = s.t0_2(pointerScope)
                    // The nested instance is built with a null completion. ia.d0_2.i receives it
                    // as a block, and create later gives it a real continuation.
                    val gestures = ia.d0_2.i(k0_2(pointerScope, onPress, onTap, pressScope, null), this)
                    if (gestures === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val inputAdapter = fourthArg as e0.c_2
                val session = secondArg as b2.h1_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                val failure: Throwable
                if (label == 0) {
                    result.getOrThrow()
                    val scope = firstArg as CoroutineScope
                    val view: View = session.f
                    val inputMethodManager = e0.p_2(view)
                    val inputService = e0.u_2(session.f, e0.b_2(fifthArg as e0.q_2), inputMethodManager)
                    // The side coroutine is launched only when the static flag d0.d_2.a is set.
                    if (d0.d_2.a) {
                        ia.d0_2.v(scope, null, null, b2.g1_2(inputAdapter, inputMethodManager, null, 8), 3)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStarted = thirdArg as Function1<Any?, Any?>?
                    if (onStarted != null) {
                        onStarted.invoke(inputService)
                    }
                    // inputAdapter.c is set before session.a. Both exit paths end in a throw, and
                    // the line after them clears c, so c never outlives this body.
                    inputAdapter.c = inputService
                    try {
                        resumeLabel = 1
                        session.a(inputService, this)
                        // The return value of session.a is not inspected. This path always reports
                        // suspension.
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        throw androidx.datastore.preferences.protobuf.d1_2(0)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                inputAdapter.c = null
                throw failure
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val links = fourthArg as LinkedHashSet<String>
                val scope = secondArg as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                val semaphore: qa.i_2
                val scanned: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        return result.getOrThrow()
                    }
                    semaphore = firstArg as qa.i_2
                    scanned = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The same instance, created with 4, is shared by every LinkScanTask and
                    // PrefetchTask in this run.
                    semaphore = qa.i_2(4)
                    val pages = thirdArg as ArrayList<*>
                    val scans = ArrayList<Any?>(pages.size)
                    val size = pages.size
                    var index = 0
                    while (index < size) {
                        val page = pages[index]
                        index++
                        val url = page as String
                        scans.add(ia.d0_2.e(scope, null, LinkScanTask(semaphore, url, null, 0), 3))
                    }
                    secondArg = scope
                    firstArg = semaphore
                    resumeLabel = 1
                    scanned = ia.d0_2.f(scans, this)
                    if (scanned === suspended) {
                        return suspended
                    }
                }
                val groups = scanned as Iterable<*>
                val found = ArrayList<Any?>()
                for (group in groups) {
                    @Suppress("UNCHECKED_CAST")
                    found.addAll(group as Iterable<Any?>)
                }
                val count = found.size
                var position = 0
                while (position < count) {
                    val link = found[position]
                    position++
                    links.add(link as String)
                }
                // Links found in fifthArg are resolved against ApiClient.baseUrl plus a trailing
                // slash.
                links.addAll(LinkExtractor.extract(fifthArg as String, ApiClient.baseUrl + "/"))
                val prefetches = ArrayList<Any?>(links.size)
                for (link in links) {
                    prefetches.add(ia.d0_2.e(scope, null, PrefetchTask(semaphore, link, null), 3))
                }
                // Both slots are cleared before the final await, since nothing after it reads
                // them.
                secondArg = null
                firstArg = null
                resumeLabel = 2
                // The awaited result of all prefetches is returned as is. A resume at label 2
                // returns the resumed value directly.
                return ia.d0_2.f(prefetches, this)
            }
            6 -> {
                val progress = fourthArg as p0.x0_2
                val inPredictiveBack = fifthArg as p0.u0_2<Any?>
                val navigator = secondArg as h5.i_2
                val backStack = thirdArg as p0.u0_2<Any?>
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                var entry: g5.l_2? = null
                var cancelled = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    entry = firstArg as g5.l_2?
                    try {
                        result.getOrThrow()
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                } else {
                    result.getOrThrow()
                    val backEvents = firstArg as la.i_2
                    // A previous entry at index size - 2 exists only when the stack has more than
                    // one entry. The top entry is kept for use after collection.
                    if ((backStack.value as List<*>).size > 1) {
                        progress.g(0.0f)
                        entry = (backStack.value as List<*>).lastOrNull() as g5.l_2?
                        navigator.g(entry!!)
                        navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as g5.l_2)
                    }
                    try {
                        val collector = h5.r_2(backStack, inPredictiveBack, progress, 0)
                        firstArg = entry
                        resumeLabel = 1
                        if (backEvents.b(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // After normal completion with more than one entry, the flag is cleared and
                // navigator.e is called on the saved entry. On cancellation only the flag is
                // cleared.
                if (!cancelled) {
                    try {
                        if ((backStack.value as List<*>).size > 1) {
                            inPredictiveBack.value = false
                            navigator.e(entry!!, false)
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                if (cancelled) {
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                return Unit
            }
            7 -> {
                val password = firstArg as String?
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val path = ApiPaths.withId((secondArg as JSONObject).optInt("id"), "roax/v1/passkeys/", "/delete")
                    val body = mapOf(Pair("password", password))
                    // The password slot is cleared before the request, so the suspended instance
                    // no longer holds it.
                    firstArg = null
                    resumeLabel = 1
                    // The callbacks and the message run only after the post succeeds. A failure
                    // propagates and skips them.
                    if (ApiClient.post(path, body, this) === suspended) {
                        return suspended
                    }
                }
                ((thirdArg as g6.i_2).g as Function0<*>).invoke()
                ((fourthArg as g6.i_2).g as Function0<*>).invoke()
                (fifthArg as AppUi).showMessage("Passkey removed")
                return Unit
            }
            8 -> {
                val password = firstArg as String?
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val newPassword = fourthArg as p0.u0_2<Any?>
                    val value = newPassword.value as String?
                    val fields = arrayOf(Pair("new", value), Pair("password", password))
                    val body = mapOf(*fields)
                    // The password slot is cleared before the request. The editing flag, the
                    // message and the callback all depend on the post succeeding.
                    firstArg = null
                    resumeLabel = 1
                    if (ApiClient.post("roax/v1/security/password", body, this) === suspended) {
                        return suspended
                    }
                }
                val editing = fifthArg as p0.u0_2<Any?>
                editing.value = false
                (secondArg as AppUi).showMessage("Password saved.")
                ((thirdArg as g6.i_2).g as Function0<*>).invoke()
                return Unit
            }
            9 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val webView = (firstArg as p0.u0_2<Any?>).value as WebView?
                    if (webView != null) {
                        val scroll = secondArg as q.m1_2
                        val density = thirdArg as v2.b_2
                        val offset = fourthArg as p0.x0_2
                        val height = fifthArg as p0.x0_2
                        val changes = p0.d_2.a0(h6.l_2(scroll, density, offset, height, 10))
                        val collector = u3_2(3, webView)
                        resumeLabel = 1
                        if (changes.b(collector, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure of the redeem or the refresh, including one delivered on resume, is
                // shown as a message. In both cases the fifthArg flag is then set to false.
                try {
                    val redeemed: JSONObject
                    if (label == 2) {
                        redeemed = firstArg as JSONObject
                        result.getOrThrow()
                    } else {
                        val response: Any?
                        if (label == 1) {
                            response = result.getOrThrow()
                        } else {
                            val code = (thirdArg as p0.u0_2<Any?>).value as String?
                            val body = mapOf(Pair("code", code))
                            resumeLabel = 1
                            response = ApiClient.post("roax/v1/invite/redeem", body, this)
                            if (response === suspended) {
                                return suspended
                            }
                        }
                        redeemed = response as JSONObject
                        SessionCache.cachedProfile = null
                        // The redeem response is kept in firstArg so it is still available for the
                        // message after the refresh resumes.
                        firstArg = redeemed
                        resumeLabel = 2
                        if (AccountSync.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                    val ui = secondArg as AppUi
                    val sender = JsonFields.optString(redeemed, "from")
                    // When ga.j_2.C0(sender) holds, "a friend" is shown in place of the sender.
                    ui.showMessage("You have R+ for 7 days, thanks to "
                            + (if (ga.j_2.C0(sender)) "a friend" else sender) + ". Enjoy every story.")
                    // The counter goes up by one only after both the redeem and the refresh
                    // succeed.
                    val count = ((fourthArg as p0.u0_2<Any?>).value as Number).toInt()
                    (fourthArg as p0.u0_2<Any?>).value = count + 1
                } catch (e: Exception) {
                    (secondArg as AppUi).showMessage(ErrorMessages.describe(e))
                }
                (fifthArg as p0.u0_2<Any?>).value = false
                return Unit
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Because result.getOrThrow sits inside the try on resume, a failed load also
                // writes its error text to fifthArg instead of propagating.
                try {
                    val loaded: Any?
                    if (label == 1) {
                        loaded = result.getOrThrow()
                    } else {
                        val query = firstArg as String?
                        val options = secondArg as LoadOptions
                        resumeLabel = 1
                        loaded = ia.d0_2.E(pa.d_2.h, LoadTask(query, 1, options, null), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val page = loaded as LoadResult
                    (thirdArg as p0.u0_2<Any?>).value = page
                    (fourthArg as p0.u0_2<Any?>).value = page.content
                } catch (e: Exception) {
                    (fifthArg as p0.u0_2<Any?>).value = ErrorMessages.describe(e)
                }
                return Unit
            }
            12 -> {
                val posting = fifthArg as p0.u0_2<Any?>
                val ui = firstArg as AppUi
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An Exception is shown as a message. Any other Throwable still resets posting
                // before it is rethrown, so posting is false on every exit.
                try {
                    try {
                        if (label == 1) {
                            result.getOrThrow()
                        } else {
                            val text = secondArg as p0.u0_2<Any?>
                            val kind = thirdArg as p0.u0_2<Any?>
                            val story = fourthArg as p0.u0_2<Any?>
                            val body = o9.e_2()
                            body.put("text", ga.j_2.R0(text.value as String).toString())
                            body.put("kind", kind.value as String)
                            val selected = story.value as Story?
                            if (selected != null) {
                                body.put("story", selected.id.toString())
                            }
                            val payload = body.b()
                            resumeLabel = 1
                            if (ApiClient.post("roax/v1/app/community", payload, this) === suspended) {
                                return suspended
                            }
                        }
                        ui.showMessage("Posted to Community")
                        val posts = ui.postCount
                        // The count goes up and the composer closes only after a successful post.
                        posts.value = (posts.value as Number).toInt() + 1
                        ui.closeComposer()
                    } catch (e: Exception) {
                        ui.showMessage(ErrorMessages.describe(e))
                    }
                } catch (e: Throwable) {
                    posting.value = false
                    throw e
                }
                posting.value = false
                return Unit
            }
            13 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val request = firstArg as v6.i_2
                    val chain = f5.k_2(
                        request, (secondArg as k6.i_2).g, 0, request, thirdArg as w6.g_2, fourthArg as k6.c_2,
                        (fifthArg as Bitmap?) != null
                    )
                    resumeLabel = 1
                    // The chain result is returned directly, whether it is suspended or a value.
                    outcome = chain.b(request, this)
                }
                return outcome
            }
            14 -> {
                return animateToTarget(result)
            }
            15 -> {
                return runRecomposer(result)
            }
            16 -> {
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = firstArg as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val wrapper = r4.w_2(
                    scope, thirdArg as j1.d_2, fourthArg as CoroutineScope, secondArg as Function2<Any?, Any?, Any?>,
                    fifthArg as AtomicReference<*>
                )
                @Suppress("UNCHECKED_CAST")
                val block = secondArg as Function2<Any?, Any?, Any?>
                resumeLabel = 1
                // secondArg is both wrapped into the receiver and invoked itself, and its return
                // value becomes this body's result.
                return block.invoke(wrapper, this)
            }
            17 -> {
                val config = fourthArg as s.e_2
                val node = thirdArg as s.j_2
                val dragScope = secondArg as b2_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val drag = firstArg as s.m1_2
                    // dragScope.e is set before the drag starts, so both handlers see it.
                    dragScope.e = s.j_2.I0(node, config)
                    val onDrag = c0.n_2(node, fifthArg as Job, drag, 16)
                    val onEnd = a2.n0_2(node, dragScope, config, 7)
                    resumeLabel = 1
                    if (dragScope.a(onDrag, onEnd, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = firstArg as CoroutineScope
                    val pointerScope = secondArg as u1.b0_2
                    val gesture = PressGestureTask(
                        scope, thirdArg as Function3<*, *, *, *>, fourthArg as Function1<*, *>, fifthArg as s.t0_2, null
                    )
                    resumeLabel = 1
                    if (a.a_2.i(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val label = resumeLabel
                val entries: MutableList<Any?>
                val iterator: Iterator<*>
                val collected: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = firstArg as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        entries = thirdArg as MutableList<Any?>
                        collected = result.getOrThrow()
                    } else {
                        collected = secondArg
                        iterator = firstArg as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        entries = thirdArg as MutableList<Any?>
                        if (result.getOrThrow() as Boolean) {
                            entries.add(FeedEntry(1, null, 11))
                            thirdArg = entries
                            firstArg = iterator
                            secondArg = null
                            resumeLabel = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    result.getOrThrow()
                    collected = thirdArg
                    val items = fourthArg as List<*>
                    @Suppress("UNCHECKED_CAST")
                    entries = fifthArg as ArrayList<Any?>
                    iterator = items.iterator()
                }
                // When no items remain, the value given as receiver is returned.
                if (!iterator.hasNext()) {
                    return collected
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                thirdArg = entries
                firstArg = iterator
                secondArg = collected
                resumeLabel = 1
                throw NullPointerException()
            }
        }
    }

    /**
     * Moves the transition state to fourthArg in stages. stage 1 reads the target seen under the
     * lock. stage 2 finishes an animation that is still running. stage 3 prepares seeking from the
     * current fraction. stage 4 settles on the target. resumeLabel 1 to 5 resume at these points,
     * and label 5 resumes after the final S call.
     */
    private fun animateToTarget(result: Result<Any?>): Any? {
        val transition = fifthArg as l1_2
        val state = thirdArg as p.t0_2
        val label = resumeLabel
        val done = Unit
        val target = fourthArg
        val suspended = COROUTINE_SUSPENDED
        lateinit var mutex: qa.c_2
        lateinit var lockedState: p.t0_2
        // stage: 1 = read the locked target, 2 = finish the running animation,
        // 3 = set up the seek animation, 4 = settle on the target
        var stage: Int
        when (label) {
            0 -> {
                result.getOrThrow()
                val current = state.b.value
                // When the target already equals the current value, no reset happens and the body
                // goes straight to taking the lock.
                if (target != current) {
                    p.t0_2.P(state)
                    state.Y(0.0f)
                    transition.q(target)
                    transition.o(0L)
                    state.K(current)
                    state.b.value = target
                }
                mutex = state.j
                firstArg = mutex
                secondArg = state
                resumeLabel = 1
                if (mutex.d(this) === suspended) {
                    return suspended
                }
                lockedState = state
                stage = 1
            }
            1 -> {
                lockedState = secondArg as p.t0_2
                mutex = firstArg as qa.c_2
                result.getOrThrow()
                stage = 1
            }
            2 -> {
                result.getOrThrow()
                stage = 2
            }
            3 -> {
                result.getOrThrow()
                stage = 3
            }
            4 -> {
                result.getOrThrow()
                stage = 4
            }
            5 -> {
                result.getOrThrow()
                state.Y(0.0f)
                return done
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (stage == 1) {
            // The finally block releases the mutex even when reading lockedState.d throws, so a
            // failed read never leaves the lock held.
            val lockedTarget = try {
                lockedState.d
            } finally {
                mutex.f(null)
            }
            // If the target read under the lock already matches, finishing the running animation
            // is skipped.
            if (target == lockedTarget) {
                stage = 3
            } else {
                firstArg = null
                secondArg = null
                resumeLabel = 2
                var animated: Any?
                if (state.l == Long.MIN_VALUE) {
                    val animation = state.o
                    animated = p0.d_2.J(context).D(animation, this)
                    if (animated !== suspended) {
                        animated = done
                    }
                } else {
                    animated = state.U(this)
                    if (animated !== suspended) {
                        animated = done
                    }
                }
                if (animated === suspended) {
                    return suspended
                }
                stage = 2
            }
        }
        if (stage == 2) {
            resumeLabel = 3
            if (p.t0_2.T(state, this) === suspended) {
                return suspended
            }
            stage = 3
        }
        if (stage == 3) {
            val currentState = state.c
            val fraction = state.h
            if (currentState.value == target) {
                return done
            }
            // Seeking is set up only while the fraction is below 1. At 1 the body goes straight to
            // R.
            if (fraction.f() < 1.0f) {
                var seeking = state.n
                // An existing seek with no spec b is reused as is. A new one is set up when there
                // is none, or when the old one still carries a spec.
                if (seeking == null || seeking.b != null) {
                    val spec: t1_2?
                    if (seeking != null) {
                        spec = seeking.b
                    } else {
                        spec = null
                    }
                    // The velocity starts from p.t0_2.r. A spec, when present, overrides it.
                    // Without a spec, an existing seek with nonzero a uses 1 / seconds, where
                    // seconds = duration / 1e9. For example, g = 300_000_000 gives 0.3 s and a
                    // velocity of about 3.33. A g of Long.MIN_VALUE falls back to state.f. Zero or
                    // negative seconds keep the default.
                    var velocity = p.t0_2.r
                    if (spec != null) {
                        val playTime = seeking!!.a
                        val start = seeking.e
                        val previousVelocity = seeking.f
                        val initialVelocity = if (previousVelocity == null) velocity else previousVelocity
                        velocity = spec.g(playTime, start, p.t0_2.s, initialVelocity) as p.k_2
                    } else if (seeking != null && seeking.a != 0L) {
                        val duration = seeking.g
                        val seconds = (if (duration == Long.MIN_VALUE) state.f else duration) / 1.0E9f
                        if (!(seconds <= 0.0f)) {
                            velocity = p.k_2(1.0f / seconds)
                        }
                    }
                    if (seeking == null) {
                        seeking = p.l0_2()
                    }
                    val start = seeking.e
                    seeking.b = null
                    seeking.c = false
                    seeking.d = fraction.f()
                    start.e(fraction.f(), 0)
                    val totalDuration = state.f
                    seeking.g = totalDuration
                    seeking.a = 0L
                    seeking.f = velocity
                    // h is based on the remaining share of the total. With fraction 0.25 and
                    // state.f = 400_000_000, h comes from 0.75 * 400_000_000 = 300_000_000.
                    seeking.h = aa.a_2.c0((1.0 - fraction.f()) * totalDuration)
                    state.n = seeking
                }
            }
            firstArg = null
            secondArg = null
            resumeLabel = 4
            if (p.t0_2.R(state, this) === suspended) {
                return suspended
            }
        }
        // K(target) is applied only after R, or after returning early when the current state
        // already matched. The final Y(0.0f) runs only after S completes.
        state.K(target)
        resumeLabel = 5
        if (p.t0_2.S(state, this) === suspended) {
            return suspended
        }
        state.Y(0.0f)
        return done
    }

    private fun runRecomposer(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        val parentJob: Job
        val unregister: a5.e1_2
        var failure: Throwable? = null
        if (label == 0) {
            result.getOrThrow()
            parentJob = ia.d0_2.p((secondArg as CoroutineScope).coroutineContext)
            val recomposer = thirdArg as m1_2
            // All start checks run under recomposer.c. A stored close cause is rethrown, a state
            // at or before ShuttingDown is rejected, and a second concurrent start is rejected
            // because d is already set.
            synchronized(recomposer.c) {
                val closeCause = recomposer.e
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.s.value as j1_2).compareTo(j1_2.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.d != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.d = parentJob
                recomposer.t()
            }
            val applyObserver = a2.g1_2(15, thirdArg as m1_2)
            z0.m_2.f(z0.l_2.h)
            synchronized(z0.m_2.b) {
                @Suppress("UNCHECKED_CAST")
                z0.m_2.g = (z0.m_2.g as Collection<Any?>).plus(applyObserver)
            }
            unregister = a5.e1_2(13, applyObserver)
            val info = (thirdArg as m1_2).v
            // registers this recomposer's info in the shared running set
            while (true) {
                val running = m1_2.w
                var expected: Any? = running.value as s0.e_2
                var updated = expected as v0.b_2
                val end = w0.b_2.a
                val links = updated.h
                if (!links.containsKey(info)) {
                    if (updated.isEmpty()) {
                        val newLinks = links.b(info, v0.a_2(end, end))
                        updated = v0.b_2(info, info, newLinks)
                    } else {
                        val last = updated.g
                        val lastLinks = links.get(last)!! as v0.a_2
                        val newLinks = links.b(last, v0.a_2(lastLinks.a, info)).b(info, v0.a_2(last, end))
                        updated = v0.b_2(updated.f, info, newLinks)
                    }
                }
                if (expected === updated) {
                    break
                }
                if (expected == null) {
                    expected = ma.c_2.b
                }
                if (running.j(expected, updated)) {
                    break
                }
            }
            try {
                val current = thirdArg as m1_2
                // The list is copied under the lock, but q() is called on each entry after the
                // lock is released.
                val compositions = synchronized(current.c) {
                    current.w()
                }
                val size = compositions.size
                for (i in 0 until size) {
                    (compositions[i] as p0.u_2).q()
                }
                val runner = m0.m_2(fourthArg as p0.l1_2, fifthArg as p0.q0_2, null, 4)
                // parentJob and unregister are kept in the argument slots because the cleanup
                // after resume needs both.
                secondArg = parentJob
                firstArg = unregister
                resumeLabel = 1
                if (ia.d0_2.i(runner, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            unregister = firstArg as a5.e1_2
            parentJob = secondArg as Job
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
        }
        // This cleanup runs after success, after a caught failure and after a failed resume,
        // always before any rethrow. The unregister call comes first so the apply observer stops
        // firing before the recomposer is reset.
        unregister.g()
        val recomposer = thirdArg as m1_2
        synchronized(recomposer.c) {
            // d is cleared only if it still holds this run's parentJob, so a job installed by a
            // later start is left in place.
            if (recomposer.d === parentJob) {
                recomposer.d = null
            }
            recomposer.t()
        }
        p0.p0_2.b((thirdArg as m1_2).v)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

}
