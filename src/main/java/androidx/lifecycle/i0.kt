// R8-merged suspend lambda of the app under androidx.lifecycle.i0 (like l0_2 and k0_2 here), written from its callers;
// kind selects the body. Kinds with no body here (no caller gives a basis): 12 (ProfileUpdateLambda:44), 13
// (h6/l_2.kt:114), 19, 20 and 23 (DeferredAction2:130/122/255); none of those callers is ever constructed.
package androidx.lifecycle

import androidx.compose.runtime.MutableState
import app.feed.AppNavigator
import app.feed.CredentialAuth
import app.feed.StoryComponents
import app.news.ApiClient
import app.news.AppData
import app.news.Routes
import g6.AccountState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class i0(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // The callers' forms with R8's null continuation.
    constructor(first: Any?, second: Any?, third: Any?, c: Continuation<*>?, kind: Int) : this(first, second, third, null as Any?, kind)
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, c: Continuation<*>?, kind: Int) : this(first, second, third, fourth, kind)

    /** Started by launch/async (or StoryLoader) with the receiver and the coroutine's continuation. */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val block: suspend Any?.() -> Any? = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
    }

    private suspend fun run(receiver: Any?): Any? {
        when (kind) {
            5 -> {
                // One section of the home feed (app.actions.SuspendBlock kind 1, which drops null results): the
                // section's newest five stories from the wp/v2 source, as {slug, title, label, style, stories}. A
                // failed or empty section is null, so one section's failure doesn't cost the others.
                val slug = first as String
                val stories = try {
                    Routes.searchStories(mapOf("section" to slug)).optJSONArray("stories")
                } catch (e: Exception) {
                    null
                }
                if (stories == null || stories.length() == 0) return null
                val top = JSONArray()
                for (i in 0 until minOf(5, stories.length())) top.put(stories.get(i))
                return JSONObject()
                    .put("slug", slug)
                    .put("title", second as String)
                    .put("label", Routes.categoriesBySlug[slug]?.optString("name").orEmpty())
                    .put("style", third as String)
                    .put("stories", top)
            }
            15 -> {
                // Adds a passkey after the password prompt (ActionLambda kind 1 hands this to StoryLoader): the
                // options request, the system prompt, then registration. A skip answer adds nothing. On success both
                // account screens reload and a message shows; a failure propagates to the prompt's error handler
                // (the mirror of removing one, k0_2 kind 7).
                val password = receiver as String
                val nav = first as AppNavigator
                if (CredentialAuth.createPasskeyForToken(nav.context, password) == null) return Unit
                (second as AccountState).onAction()
                (third as AccountState).onAction()
                nav.showMessage("Passkey added")
            }
            21 -> {
                // Follows a topic (ActionLambda kind 4 raised the busy flag before launching): the following flag
                // turns on and a message shows only after the post succeeds; a failure shows the error. The busy flag
                // is cleared either way.
                val topic = first as JSONObject
                val nav = second as AppNavigator
                val following = third as MutableState<Any?>
                val busy = fourth as MutableState<Any?>
                try {
                    ApiClient.postForm("roax/v1/follow", mapOf("type" to "topic", "id" to topic.optInt("id"), "on" to true))
                    following.value = true
                    nav.showMessage("Following " + AppData.optStringOrEmpty(topic, "name"))
                } catch (e: Exception) {
                    nav.showMessage(StoryComponents.errorMessage(e))
                } finally {
                    busy.value = false
                }
            }
            else -> throw IllegalStateException("androidx.lifecycle.i0 kind $kind has no body")
        }
        return Unit
    }
}
