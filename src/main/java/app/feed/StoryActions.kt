// What the story reader's feedback UI (StoryFeedbackUi) calls: its actions are the navigator's, written from the callers.
package app.feed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.news.ApiClient
import app.news.CaptureState
import app.news.Story
import app.news.allowed
import java.util.function.Consumer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The reader's actions come from the screen's navigator. */
val LocalStoryActions: ProvidableCompositionLocal<AppNavigator> get() = LocalNewsViewModel

typealias HiddenTopics = HiddenItemStore

/** Hidden topic id -> name. */
val HiddenItemStore.state: StateFlow<Map<Int, String>> get() = hiddenMapCopy

/** Hides or shows a topic's stories; signed-out readers are sent to sign in first. */
fun AppNavigator.setTopicHidden(id: Int, name: String, hide: Boolean, signedIn: Boolean) {
    if (!signedIn) {
        showMessage("Sign in to hide topics.")
        navigateToSignIn()
        return
    }
    scope.launch { toggleTopic(id, !hide, this@setTopicHidden, name) }
}

/** The reactions of a story ({"mine", "counts"}), or null when they can't be read. */
suspend fun loadReactions(id: Int): JSONObject? =
    try { ApiClient.fetchObject("roax/v1/react/$id", idempotent = true) } catch (e: Exception) { null }

/** Sets this device's reaction to a story (null takes it back); the new reactions, or null on failure. */
suspend fun AppNavigator.setReaction(id: Int, key: String?): JSONObject? =
    try {
        ApiClient.postForm("roax/v1/react/$id", mapOf("reaction" to (key ?: "")))
    } catch (e: Exception) {
        showMessage(errorMessage(e))
        null
    }

private val recordingCallbacks = HashMap<Activity, Consumer<Int>>()

/** API 35: while the screen is recorded the story window is secured, unless the account may capture. */
fun AppNavigator.attachWindow(activity: Activity) {
    if (Build.VERSION.SDK_INT < 35) return
    val callback = Consumer<Int> { state ->
        if (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE && !CaptureState.allowed.value) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
    try {
        callback.accept(activity.windowManager.addScreenRecordingCallback(activity.mainExecutor, callback))
        recordingCallbacks[activity] = callback
    } catch (e: Exception) {
        // without the DETECT_SCREEN_RECORDING permission nothing is watched
    }
}

fun AppNavigator.detachWindow(activity: Activity) {
    if (Build.VERSION.SDK_INT < 35) return
    val callback = recordingCallbacks.remove(activity) ?: return
    activity.windowManager.removeScreenRecordingCallback(callback)
}

/** Each time the reader opens, the account's capture permission is checked again. */
fun AppNavigator.onReaderShown(ctx: Context) {
    CaptureState.ctx = ctx.applicationContext
    CaptureState.checkCapture()
}

fun AppNavigator.share(story: Story) = shareStory(story.title, story.url)

/** A free-to-read gift link for the story (members only; roax/v1/gifts). */
suspend fun AppNavigator.gift(story: Story) {
    try {
        val link = ApiClient.postForm("roax/v1/gifts", mapOf("post_id" to story.id))
        shareStory(story.title, link.optString("url").ifEmpty { story.url })
    } catch (e: Exception) {
        showMessage(errorMessage(e))
    }
}

fun AppNavigator.copyLink(clipboard: ClipboardManager, story: Story) {
    clipboard.setText(AnnotatedString(story.url))
    showMessage("Link copied")
}

/** Lets a tap through only when the one before it is more than half a second old. */
class ActionGate {
    private var last = 0L

    fun whenAllowed(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - last < 500) return
        last = now
        action()
    }
}

@Composable
fun rememberActionGate(): ActionGate = remember { ActionGate() }

/** The story column's width on wide screens. */
fun Modifier.readingWidth(): Modifier = StoryComponents.readableWidth(this)

@Composable
fun StoryDivider(modifier: Modifier = Modifier) = HairlineDivider(modifier)
