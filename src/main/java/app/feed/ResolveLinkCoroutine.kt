/*
 * Resolves a shared link through the server and routes to the matching screen, or posts a snackbar
 * message, as one suspend lambda whose kind picks the job. invokeSuspend is a resumable state
 * machine: label 0 runs up to the first suspending call and records label 1, and a resume with
 * label 1 continues from the delivered result. invoke never reuses this object; it builds a fresh
 * copy through create, which keeps the kind, and starts that copy with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.feed

import android.net.Uri
import app.news.AppData
import app.news.FeedStore
import app.core.JsonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.regex.Pattern

// Kind 0 resolves a link through the API and opens the matching screen (or the browser);
// kind 1 dismisses the current snackbar and shows [url] as a new message.
class ResolveLinkCoroutine private constructor(
    val kind: Int,
    val navigator: AppNavigator,
    val url: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before the first run and 1 after the suspending call. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0

    constructor(navigator: AppNavigator, url: String, completion: Continuation<Any?>?)
        : this(1, navigator, url, completion)

    constructor(url: String, navigator: AppNavigator, completion: Continuation<Any?>?)
        : this(0, navigator, url, completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind == 0) {
            // Any failure of the request leaves the link unresolved.
            val data: JSONObject? = when (label) {
                0 -> {
                    result.getOrThrow()
                    try {
                        // Only the part before the first # is sent, so a url ending in #update-42
                        // is resolved without its fragment. The fragment is read again later from
                        // the unchanged url.
                        val cleanUrl = url.substringBefore('#')
                        val params = mapOf("url" to cleanUrl)
                        // The label is set before the call so that, if it suspends, the resumed
                        // run enters the label 1 branch with the response as its result.
                        label = 1
                        val r = FeedStore.fetchRoute(
                            "roax/v1/app/resolve",
                            params,
                            false,
                            this,
                            4,
                        )
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        r as JSONObject
                    } catch (e: Exception) {
                        // A thrown request error, or a response that is not a JSONObject, becomes
                        // null here and so ends in openInBrowser.
                        null
                    }
                }
                1 -> try {
                    // On resume, a failed result rethrows here and is caught, giving the same null
                    // as an immediate failure.
                    result.getOrThrow() as JSONObject
                } catch (e: Exception) {
                    null
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val type = data?.let { JsonUtils.optStringOrNull(it, "type") }
            // A null response and a response without a type string both fall back to opening the
            // original url, fragment included, in the browser.
            if (data == null || type == null) {
                navigator.openInBrowser(url)
                return Unit
            }

            when (type) {
                "home" -> navigator.selectTab("home")
                "page" -> navigator.navigateTo("page/${AppData.encodeUrlParam(JsonUtils.optStringOrNull(data, "slug"))}")
                "post" -> {
                    // A url without a fragment gives an empty string, which matches neither the
                    // comment- prefix nor the update pattern, so the plain article opens.
                    val fragment = Uri.parse(url).fragment ?: ""
                    if (fragment.startsWith("comment-")) {
                        SharedHelpers.navigateWithId(data.optInt("id"), navigator, "comments/")
                    } else {
                        // The whole fragment must be update- followed by 1 to 10 digits. update-42
                        // yields 42, while update-9999999999 matches but overflows toIntOrNull to
                        // null, so no pending pair is set and the article opens without a target.
                        val pattern = Pattern.compile("^update-(\\d{1,10})$")
                        val matcher = pattern.matcher(fragment)
                        val scrollMatcher: java.util.regex.Matcher? =
                            if (matcher.find()) matcher else null
                        val scrollTarget = scrollMatcher?.group(1)?.toIntOrNull()
                        if (scrollTarget != null) {
                            val id = data.optInt("id")
                            // The pair of resolved post id and scroll target is stored before
                            // navigateWithId runs.
                            navigator.pendingPair = Pair(id, scrollTarget)
                        }
                        SharedHelpers.navigateWithId(data.optInt("id"), navigator, "article/")
                    }
                }
                "section" -> navigator.openSection(JsonUtils.optStringOrNull(data, "slug"))
                "tag" -> navigator.navigateTo("tag/${AppData.encodeUrlParam(JsonUtils.optStringOrNull(data, "slug"))}")
                "author" -> SharedHelpers.navigateWithId(data.optInt("id"), navigator, "author/")
                "latest" -> navigator.selectTab("latest")
                "search" -> navigator.navigateTo("search?q=${AppData.encodeUrlParam(JsonUtils.optStringOrNull(data, "q"))}")
                "subscribe" -> navigator.navigateTo("subscribe")
                "newsletters" -> navigator.navigateTo("newsletters")
                "account" -> navigator.selectTab("account")
                else -> navigator.openInBrowser(url)
            }
            return Unit
        }
        val hostState = navigator.snackbarHostState
        when (label) {
            0 -> {
                result.getOrThrow()
                (hostState.b.value as l0.u4_2?)?.a()
                label = 1
                // The label becomes 1 before hostState.a is called, so a resume after suspension
                // only checks the result and returns Unit.
                if (hostState.a(l0.v4_2(url), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The argument order of the constructor fixes the kind: (url, navigator) gives 0 and
     * (navigator, url) gives 1. A copy therefore keeps this object's kind, navigator and url, and
     * the value argument is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (kind == 0) {
            return ResolveLinkCoroutine(url, navigator, completion as Continuation<Any?>) as Continuation<Unit>
        }
        return ResolveLinkCoroutine(navigator, url, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * A fresh instance per call gives each run its own label starting at 0, so the same lambda can
     * be run more than once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ResolveLinkCoroutine).invokeSuspend(Result.success(Unit))
}
