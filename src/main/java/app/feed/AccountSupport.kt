// Small pieces of the sign-in, sign-out and account jobs, written from their callers (SignOutCoroutine, CredentialAuth, FetchJsonCoroutine, AuthSuspendAction, ApiFetchContinuation, ProfileCoroutine).
package app.feed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.news.FeedStore
import app.news.SessionStore
import app.news.Story
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Thrown by [CredentialAuth] when the user closes the Google or passkey sheet. */
class SignInCancelledException : Exception("Sign-in cancelled")

/** FetchJsonCoroutine reaches the object as `CredentialAuth.instance`. */
internal val CredentialAuth.instance: CredentialAuth get() = CredentialAuth

/** Each account notice the notifier emits (SignOutCoroutine kind 1) is shown as a message on [host]. */
class NoticeCollector(private val kind: Int, private val host: ScreenHost) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) host.showMessage(value)
    }
}

/** Saved and history answers are story cards; each becomes a [Story] (cards without an id are dropped). */
suspend fun fetchStoriesForPosts(posts: List<JSONObject>): List<Story> =
    posts.filter { it.optInt("id", it.optInt("post_id")) != 0 }.map { FeedStore.parseStory(it) }

/**
 * linkin/{token}: keeps the session the sign-in link answered and signs in; [linked] gets the
 * account's e-mail. An answer without a token puts the server's message in [message].
 */
internal fun saveAppToken(navigator: AppNavigator, linked: MutableState<String>, message: MutableState<String>, result: JSONObject) {
    val token = result.optString("token")
    if (token.isEmpty()) {
        message.value = result.optString("message").ifEmpty { "This sign-in link has expired. Ask for a new one." }
        return
    }
    SessionStore.prefs.edit().putString("t", token).apply()
    SessionStore.signedIn.value = true
    linked.value = result.optJSONObject("user")?.optString("email").orEmpty()
    navigator.showMessage("Signed in")
}

/** The message line of the account dialogs (SubscriptionCancelCoroutine, CommunityReportCoroutine): the navigator's snackbar. */
typealias MessageBar = AppNavigator

fun AppNavigator.show(text: String) = showMessage(text)

/** The reset link of the sign-in screen (OnboardingAction): AuthSuspendAction's reset kind, posting roax/v1/auth/reset. */
@Suppress("UNUSED_PARAMETER")
fun PasswordResetTask(host: AppNavigator, email: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?) =
    AuthSuspendAction(host, email)

/** One plan of subscribe?post= (annual, monthly, single, gift pass); PlanSelectAction starts its checkout. */
typealias PlanClick = PlanSelectAction

/** A plan card: title, price line and an optional badge; outlined in the accent colour while [selected]. */
@androidx.compose.runtime.Composable
fun PlanOption(title: String, detail: String, badge: String?, selected: Boolean, onClick: () -> Any?) {
    val accent = ReaderStyle.accent()
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, if (selected) accent else dividerColor(), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .selectable(selected = selected, role = Role.RadioButton, onClick = { onClick() })
            .padding(14.dp)
    ) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(title, style = ReaderStyle.title(), modifier = androidx.compose.ui.Modifier.weight(1f))
            if (badge != null) Text(badge, style = ReaderStyle.caption(), color = accent)
        }
        Text(detail, style = ReaderStyle.caption())
    }
}

/**
 * The signed-in feed state AvatarCoroutine resets on sign-out and refreshes on sign-in: which
 * stories are saved (by id), with a counter that screens key their reloads on.
 */
object FeedSync {
    val items = kotlinx.coroutines.flow.MutableStateFlow<Map<out Int, Boolean>>(emptyMap())
    val refreshCount = kotlinx.coroutines.flow.MutableStateFlow(0)

    suspend fun refresh() {
        val stories = fetchStoriesForPosts(app.news.AppData.toObjectList(app.news.ApiClient.fetchArray("roax/v1/saved")))
        store.SavedStore.articles.value = stories
        items.value = stories.associate { it.id to true }
        refreshCount.value = refreshCount.value + 1
    }
}

/** Screen hand-overs kept across the sign-in: an invite code opened before signing in (AvatarCoroutine). */
object Screens {
    @JvmField var pendingInvite: String? = null
}
