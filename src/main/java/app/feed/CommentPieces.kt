// The names the first commit's comment pieces (ReplyListContent, CommentsListItem, VersionListItem, UriSelectionHandler)
// call: joined to the loaders and jobs that exist, or written from those callers.
package app.feed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.news.ApiClient
import app.news.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** A comment list's item in an embedded thread (CommentsListItem: when the thread has an onOpen): the screen's side padding. */
fun ScreenComponents.decorate(modifier: Modifier): Modifier = screenPadding(modifier)

/** ReplyListContent's row in an embedded thread: the same padding as [decorate]. */
fun Modifier.nestedItem(): Modifier = ScreenComponents.screenPadding(this)

/** UriSelectionHandler's import of the picked photos: AddPhotosJob, which takes the same arguments. */
@Suppress("UNCHECKED_CAST")
suspend fun importUris(max: Int, images: List<Any?>, uris: List<Uri>, navigator: AppNavigator, adding: MutableState<Boolean>) =
    AddPhotosJob(max, images as MutableList<ComposeImage>, uris, navigator, adding)

/**
 * VersionListItem's footer effect: the next page of the thread (CommentsPageLoader, with what it takes), on the screen's
 * [scope] so the load outlives the footer item. R8's lambda form: its captures, then the continuation and its kind.
 */
class VersionListEffect(
    private val scope: CoroutineScope, private val loading: MutableState<Any?>, private val hasMore: MutableState<Any?>, private val postId: Int,
    private val comments: MutableList<Any?>, private val onCount: Function1<Any?, Unit>, private val view: MutableState<Any?>,
    private val sort: MutableState<Any?>, private val page: MutableIntState, private val open: MutableState<Any?>,
    private val reasons: MutableState<Any?>, private val error: MutableState<Any?>, unused: kotlin.coroutines.Continuation<*>?, kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(effectScope: CoroutineScope) {
        loading.value = true
        val loader = CommentsPageLoader(postId, comments as MutableList<JSONObject?>, onCount, view as MutableState<String?>, sort as MutableState<String?>,
            page, hasMore as MutableState<Boolean?>, open as MutableState<Boolean?>, reasons as MutableState<JSONObject?>,
            error as MutableState<Exception?>, loading as MutableState<Boolean?>)
        FeedContent.launchCommentLoad(postId, scope) { with(loader) { invoke() } }
    }
}

/**
 * ReplyListContent's reload of the thread after a comment's action (like, report, delete): LoadAction2, the first page again
 * through FeedContent.resetAndLaunch; [kind] 0 is a comment's, 1 a reply's (the same reload).
 */
@Suppress("UNUSED_PARAMETER")
fun ThreadAction(
    comments: SnapshotStateList<*>, page: MutableIntState, view: MutableState<*>, scope: CoroutineScope, sort: MutableState<*>, postId: Int,
    onCount: Function1<*, *>, hasMore: MutableState<*>, loading: MutableState<*>, open: MutableState<*>, reasons: MutableState<*>,
    error: MutableState<*>, kind: Int,
): () -> Unit {
    val reload = LoadAction2(postId, scope, view, sort, hasMore, loading, open, reasons, error, page, onCount, comments)
    return { reload.invoke() }
}

/** "Reply": the comment becomes the parent of the next post (CommentSubmitCoroutine's selected comment); signed out, sign-in first. */
class ReplyAction(
    private val navigator: AppNavigator, private val comment: JSONObject, private val replyTo: MutableState<JSONObject?>,
    private val editing: MutableState<JSONObject?>, private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (!SessionStore.signedIn.value) return navigator.navigateToSignIn()
        editing.value = null
        replyTo.value = comment
        text.value = ""
    }
}

/** "Edit" on the reader's own comment (kind 0) or reply (kind 1): the field takes its text and the next post edits it. */
@Suppress("UNUSED_PARAMETER")
fun CommentAction(comment: JSONObject, text: MutableState<String>, editing: MutableState<JSONObject?>, replyTo: MutableState<JSONObject?>, kind: Int): () -> Unit = {
    replyTo.value = null
    editing.value = comment
    text.value = comment.optString("text")
}

/** "Delete" on the reader's own comment (kind 0) or reply (kind 1): the screen asks to confirm it. */
class DeleteAction(private val comment: JSONObject, private val target: MutableState<JSONObject?>, private val kind: Int) : () -> Unit {
    override fun invoke() { target.value = comment }
}

/**
 * One comment: name, text and picture, then its actions as the comment's "can" allows them (edit and delete for the reader's
 * own, like and report for another's; reply on top-level comments only). Like and report reload the thread ([onReload]).
 */
@Composable
fun CommentBlock(comment: JSONObject, onReply: (() -> Unit)?, onEdit: () -> Unit, onReload: () -> Unit, onDelete: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    val scope = rememberCoroutineScope()
    val can = comment.optJSONObject("can") ?: JSONObject()
    val id = comment.optInt("id")
    // Like and report go to roax/v1/comments/{id}/like|report; signed out, sign-in first.
    val send: (String, Map<String, Any?>, String?) -> Unit = { path, params, done ->
        if (!SessionStore.signedIn.value) navigator.navigateToSignIn() else scope.launch {
            try {
                ApiClient.postForm("roax/v1/comments/$id/$path", params)
                done?.let { navigator.showMessage(it) }
                onReload()
            } catch (e: Exception) {
                navigator.showMessage(ScreenComponents.errorMessage(e))
            }
        }
    }
    Column(ScreenComponents.screenPadding(Modifier).padding(top = 10.dp).fillMaxWidth().testTag("comment-$id")) {
        Text(comment.optString("name"), style = labelTextStyle())
        Text(comment.optString("text"), style = bodyTextStyle())
        comment.optString("image").takeIf { it.isNotEmpty() }?.let { coil.compose.AsyncImage(it, "Comment picture", Modifier.padding(top = 6.dp).fillMaxWidth().heightIn(max = 200.dp)) }
        Row {
            val likes = comment.optInt("likes")
            if (!comment.optBoolean("mine")) TextButton({ send("like", mapOf("on" to !comment.optBoolean("liked")), null) }) {
                Text((if (comment.optBoolean("liked")) "Liked" else "Like") + if (likes > 0) " · $likes" else "")
            } else if (likes > 0) Text("♥ $likes", Modifier.padding(12.dp), style = labelTextStyle())
            if (onReply != null) TextButton(onReply) { Text("Reply") }
            // The comment menu (DropdownMenuContent): Edit, Delete, Report as "can" allows. Its Delete item deletes at once,
            // but the first commit's ReplyListContent hands each comment a DeleteAction whose target the thread's confirm
            // dialog reads (DeferredAction2 kind 3): Delete asks first, so it goes to onDelete in the menu's own item form.
            val menuOpen = remember { mutableStateOf(false) }
            if (can.optBoolean("edit") || can.optBoolean("delete") || can.optBoolean("report")) Box {
                IconButton({ menuOpen.value = true }, Modifier.semantics { contentDescription = "More" }) { Text("⋯") }
                DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                    DropdownMenuContent(JSONObject(can.toString()).put("delete", false), onEdit, scope, comment, navigator, onReload,
                        { send("report", emptyMap(), "Thanks, we’ll take a look.") }, menuOpen)
                    if (can.optBoolean("delete")) DropdownMenuItem({ Text("Delete") }, { menuOpen.value = false; onDelete() })
                }
            }
        }
    }
}
