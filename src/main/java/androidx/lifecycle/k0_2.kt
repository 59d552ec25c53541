/*
 * Holds several unrelated suspending tasks in one coroutine body class, chosen by switchId, with
 * their inputs kept in five untyped slots. invoke calls create, which copies the slots into a
 * fresh instance and puts the receiver into whichever slot that branch reads. invoke then starts
 * the new instance with Unit. invokeSuspend runs the chosen branch as a state machine keyed by
 * resumeLabel, using the slots to hold locals across each suspension and clearing them once they
 * are no longer needed. The branches cover link scanning and prefetching, passkey removal,
 * password change, a web view hookup, invite redemption, page loading, community posting and a
 * walk over a list.
 */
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


import p0.j1_2
import p0.m1_2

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
 * The five slots are typed Any?, and each branch casts them to what it expects, so the same slot
 * means something different in each branch; a slot of the wrong type fails with ClassCastException
 * at the cast.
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
     * Records which suspension point a branch resumes from: 0 means a fresh start, and each branch
     * throws IllegalStateException on a label it does not use.
     */
    var resumeLabel = 0

    /**
     * Leaves firstArg null; create uses this for switchId 7, 8 and 10, and for 7 and 8 it then
     * puts the receiver into firstArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, completion: Continuation<Any?>?, switchId: Int)
        : this(null, secondArg, thirdArg, fourthArg, fifthArg, completion, switchId)

    /**
     * Leaves firstArg and secondArg null; switchId 5 uses this, and create then stores the
     * receiver in secondArg.
     */
    constructor(thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, completion: Continuation<Any?>?, switchId: Int)
        : this(null, null, thirdArg, fourthArg, fifthArg, completion, switchId)

    /**
     * Fixes switchId at 19, which no case names, so both create and invokeSuspend take their else
     * branches for it.
     */
    constructor(items: List<*>, entries: ArrayList<*>, completion: Continuation<Any?>?)
        : this(null, null, null, items, entries, completion, 19)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Picks where the receiver goes. For 7 and 8 it becomes firstArg, read as the password.
        // For 9, 11 and 12 it is dropped and all five slots are copied. For 10, firstArg is not
        // copied, because that branch later stores the redeemed response there.
        when (switchId) {
            5 -> {
                val task = k0_2(thirdArg, fourthArg, fifthArg, continuation, 5)
                task.secondArg = value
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
            10 -> return k0_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 10)
            11 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 11)
            12 -> return k0_2(firstArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 12)
            else -> {
                // Needs fourthArg to be a List and fifthArg an ArrayList; the receiver becomes
                // thirdArg, which the else branch of invokeSuspend returns once the list is used
                // up.
                val task = k0_2(fourthArg as List<*>, fifthArg as ArrayList<*>, continuation)
                task.thirdArg = value
                return task
            }
        }
    }

    /**
     * Ignores switchId and always builds a fresh instance via create, so this object's slots are
     * never advanced by invoke itself.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        when (switchId) {
            else -> return (create(receiver, completion as Continuation<*>) as k0_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * In every branch, result.getOrThrow rethrows a failure delivered on resume, so an error from
     * the awaited call surfaces inside the branch's own try blocks where it has them.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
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
                    // Built once with 4 on the first run and kept in firstArg across the label 1
                    // suspension, so every LinkScanTask and PrefetchTask gets this same instance.
                    semaphore = qa.i_2(4)
                    val pages = thirdArg as ArrayList<*>
                    val scans = ArrayList<Any?>(pages.size)
                    val size = pages.size
                    var index = 0
                    while (index < size) {
                        val page = pages[index]
                        index++
                        val url = page as String
                        // Adds one LinkScanTask per page URL to scans in page order; with three
                        // pages, scans holds three elements.
                        scans.add(ia.d0_2.e(scope, null, LinkScanTask(semaphore, url, null, 0), 3))
                    }
                    // The scope and the object built with 4 are saved in slots because locals do
                    // not survive suspension; label 1 reads firstArg back.
                    secondArg = scope
                    firstArg = semaphore
                    resumeLabel = 1
                    scanned = ia.d0_2.f(scans, this)
                    if (scanned === suspended) {
                        return suspended
                    }
                }
                // The value f returns, whether directly or on resume at label 1, is treated as an
                // iterable of iterables of link strings and flattened in order.
                val groups = scanned as Iterable<*>
                val found = ArrayList<Any?>()
                for (group in groups) {
                    @Suppress("UNCHECKED_CAST")
                    found.addAll(group as Iterable<Any?>)
                }
                // links is a LinkedHashSet, so duplicates collapse and first-seen order is kept;
                // two scans that both return the same URL add it once.
                val count = found.size
                var position = 0
                while (position < count) {
                    val link = found[position]
                    position++
                    links.add(link as String)
                }
                // Links taken from the fifthArg text, resolved against ApiClient.baseUrl plus a
                // slash, are added after the scanned ones and also deduplicated.
                links.addAll(LinkExtractor.extract(fifthArg as String, ApiClient.baseUrl + "/"))
                val prefetches = ArrayList<Any?>(links.size)
                for (link in links) {
                    prefetches.add(ia.d0_2.e(scope, null, PrefetchTask(semaphore, link, null), 3))
                }
                // Slots are cleared before the last suspension because label 2 only returns its
                // result and never reads them.
                secondArg = null
                firstArg = null
                resumeLabel = 2
                return ia.d0_2.f(prefetches, this)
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
                    // optInt gives 0 when the JSONObject has no id, so the path is then built with
                    // id 0.
                    val path = ApiPaths.withId((secondArg as JSONObject).optInt("id"), "roax/v1/passkeys/", "/delete")
                    val body = mapOf(Pair("password", password))
                    // The password is already captured in body, so the slot is cleared before
                    // suspending.
                    firstArg = null
                    resumeLabel = 1
                    // If post throws, the exception leaves invokeSuspend, and neither the two g
                    // callbacks nor the message run; they run only after post returns, directly or
                    // on resume at label 1.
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
                    // The new password comes from fourthArg's holder, and the current one comes
                    // from the receiver stored in firstArg.
                    val newPassword = fourthArg as p0.u0_2<Any?>
                    val value = newPassword.value as String?
                    val fields = arrayOf(Pair("new", value), Pair("password", password))
                    val body = mapOf(*fields)
                    firstArg = null
                    resumeLabel = 1
                    if (ApiClient.post("roax/v1/security/password", body, this) === suspended) {
                        return suspended
                    }
                }
                // The editing flag in fifthArg is set false, and the message and callback run,
                // only after a successful post.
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
                    // With no WebView in the holder the branch returns Unit at once without
                    // suspending.
                    val webView = (firstArg as p0.u0_2<Any?>).value as WebView?
                    if (webView != null) {
                        val scroll = secondArg as q.m1_2
                        val density = thirdArg as v2.b_2
                        val offset = fourthArg as p0.x0_2
                        val height = fifthArg as p0.x0_2
                        // Passes the scroll state, density and the two holders from fourthArg and
                        // fifthArg, plus 10, to h6.l_2, then hands that result to p0.d_2.a0.
                        val changes = p0.d_2.a0(h6.l_2(scroll, density, offset, height, 10))
                        val collector = u3_2(3, webView)
                        resumeLabel = 1
                        // outcome becomes COROUTINE_SUSPENDED only when b suspends; otherwise Unit
                        // is returned.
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
                // Accepts labels 0, 1 and 2: label 1 resumes after the redeem post, and label 2
                // resumes after AccountSync.refresh.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any Exception from the post, the refresh or the message is shown through
                // ErrorMessages.describe. In both the success and the Exception paths, fifthArg's
                // value is then set false.
                try {
                    val redeemed: JSONObject
                    if (label == 2) {
                        // On label 2 the response saved before the refresh is restored from
                        // firstArg.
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
                        // The cached profile is cleared before the refresh, so nothing reads the
                        // pre-redeem profile after this point.
                        SessionCache.cachedProfile = null
                        firstArg = redeemed
                        resumeLabel = 2
                        if (AccountSync.refresh(this) === suspended) {
                            return suspended
                        }
                    }
                    val ui = secondArg as AppUi
                    // When ga.j_2.C0 accepts the sender, the message says "a friend" instead of
                    // the sender's name.
                    val sender = JsonFields.optString(redeemed, "from")
                    ui.showMessage("You have R+ for 7 days, thanks to "
                            + (if (ga.j_2.C0(sender)) "a friend" else sender) + ". Enjoy every story.")
                    // Bumps the counter held in fourthArg by one, for example 4 to 5, only after
                    // the message is shown.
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
                // On success the LoadResult and its content go into the holders in thirdArg and
                // fourthArg; on any Exception only fifthArg gets the described error, and the
                // earlier values stay.
                try {
                    val loaded: Any?
                    if (label == 1) {
                        loaded = result.getOrThrow()
                    } else {
                        val query = firstArg as String?
                        val options = secondArg as LoadOptions
                        resumeLabel = 1
                        // Runs a LoadTask for page 1 with the query and options through ia.d0_2.E,
                        // passing pa.d_2.h.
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
                // The posting holder is captured before the label check so that the outer handler
                // can reset it on every path.
                val posting = fifthArg as p0.u0_2<Any?>
                val ui = firstArg as AppUi
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The inner catch turns any Exception into a message. The outer catch handles
                // other Throwables, and the rethrow from the inner block, by resetting posting and
                // rethrowing.
                try {
                    try {
                        if (label == 1) {
                            result.getOrThrow()
                        } else {
                            val text = secondArg as p0.u0_2<Any?>
                            val kind = thirdArg as p0.u0_2<Any?>
                            val story = fourthArg as p0.u0_2<Any?>
                            val body = o9.e_2()
                            // The post body holds the text as returned by ga.j_2.R0, the kind, and
                            // the story id only when a story is selected.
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
                        // The message, the postCount increment (for example 2 to 3) and
                        // closeComposer run only after the post returns.
                        ui.showMessage("Posted to Community")
                        val posts = ui.postCount
                        posts.value = (posts.value as Number).toInt() + 1
                        ui.closeComposer()
                    } catch (e: Exception) {
                        ui.showMessage(ErrorMessages.describe(e))
                    }
                } catch (e: Throwable) {
                    posting.value = false
                    throw e
                }
                // Reached after success or a handled Exception, so posting is false on every exit
                // except a suspension.
                posting.value = false
                return Unit
            }
            else -> {
                // Walks the list taken from fourthArg and returns the collected value that create
                // placed in thirdArg.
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
                            // On resume at label 1 with a true result, a FeedEntry built from 1,
                            // null and 11 is appended to entries.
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
                // An empty or used-up list returns collected straight away; with an empty list
                // that is the receiver given to create.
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
}
