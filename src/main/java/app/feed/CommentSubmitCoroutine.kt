/*
 * Submits a new comment or an edit of an existing one, then resets the compose state and passes
 * the comment list state to resetAndLaunch. A new comment first uploads the first attached image
 * and sends its id along with the post, text and optional parent, while an edit sends only the
 * trimmed text to that comment's own endpoint. The temporary image files are deleted only after
 * the post call returns, and the success message depends on the returned status. Any failure is
 * reported through the navigator, and submitting is cleared either way. CommentSubmitCoroutine
 * wraps the function as a suspend lambda that forwards its fields in the same order.
 */
package app.feed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.news.ApiClient
import app.news.optObject
import app.news.optStringOrEmpty
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

private suspend fun submitComment(
    commentImage: SnapshotStateList<File>,
    navigator: AppNavigator,
    editingComment: MutableState<JSONObject?>,
    commentDraft: MutableState<String>,
    postId: Int,
    selectedComment: MutableState<JSONObject?>,
    comments: SnapshotStateList<JSONObject>,
    commentsPage: MutableIntState,
    commentsLoading: MutableState<Boolean>,
    commentsContext: CoroutineScope,
    commentsError: MutableState<String?>,
    onCommentCount: (Int) -> Unit,
    commentsCursor: MutableState<String?>,
    commentsHasMore: MutableState<Boolean>,
    commentsTotal: MutableState<Int>,
    commentsLoadingMore: MutableState<Boolean>,
    commentsSort: MutableState<String>,
    submitting: MutableState<Boolean>,
) {
    try {
        val editing = editingComment.value
        // The upload happens only for a new comment and uses only the first file. When editing, an
        // attached image is neither uploaded nor sent, though it is still deleted below.
        val uploadedImageId = if (editing == null) {
            commentImage.firstOrNull()?.let { file ->
                val upload = ApiClient.uploadFile("roax/v1/comments/image", "image", file, "image/jpeg")
                upload.optInt("id")
            }
        } else null
        val result = if (editing != null) {
            // An edit keeps its parent and image. Only the text is replaced, addressed by the
            // edited comment's id.
            ApiClient.postForm(
                "roax/v1/comments/${editing.optInt("id")}",
                mapOf("text" to commentDraft.value.trim()),
            )
        } else {
            ApiClient.postForm(
                "roax/v1/comments",
                buildMap<String, Any> {
                    put("post", postId)
                    put("text", commentDraft.value.trim())
                    // A selected comment turns the post into a reply to it. With none selected, no
                    // "parent" key is sent and the comment is top level.
                    selectedComment.value?.let { put("parent", it.optInt("id")) }
                    uploadedImageId?.takeIf { it > 0 }?.let { put("image", it) }
                },
            )
        }
        // This is reached only if the upload and the post both returned. A thrown failure skips
        // it, so the files stay in commentImage for another attempt. Each delete is guarded on its
        // own so one failure does not stop the rest.
        for (file in commentImage) {
            try {
                file.delete()
            } catch (e: Exception) {
                // a file that cannot be deleted is left behind
            }
        }
        commentImage.clear()
        // A missing "comment" object gives a null status, which falls through to the edit or post
        // message.
        val commentStatus = result.optObject("comment")?.optStringOrEmpty("status")
        navigator.showMessage(
            when {
                // Checked first, so an edit that comes back "pending" also gets the moderation
                // message rather than "Comment updated".
                commentStatus == "pending" -> "Thanks — your comment will appear once a moderator approves it."
                editing != null -> "Comment updated"
                else -> "Comment posted"
            },
        )
        // These are reset only after a successful post, so a failed submit keeps the typed text,
        // the reply target and the edit target.
        commentDraft.value = ""
        selectedComment.value = null
        editingComment.value = null
        resetAndLaunch(
            postId,
            commentsContext,
            commentsLoading,
            commentsError,
            commentsCursor,
            commentsHasMore,
            commentsTotal,
            commentsLoadingMore,
            commentsSort,
            commentsPage,
            onCommentCount,
            comments,
        )
    } catch (e: Exception) {
        // Nothing is reset here, so the user can retry with the same draft and image.
        navigator.showMessage(errorMessage(e))
    } finally {
        // This runs on success, failure and cancellation alike, so the submitting flag cannot stay
        // stuck on.
        submitting.value = false
    }
}

/** The launchable form of submitComment (R8 lambda class: its arguments in order, then the continuation), as RefreshTrigger launches it. */
class CommentSubmitCoroutine(
    private val commentImage: SnapshotStateList<File>, private val navigator: AppNavigator, private val editingComment: MutableState<JSONObject?>,
    private val commentDraft: MutableState<String>, private val postId: Int, private val selectedComment: MutableState<JSONObject?>,
    private val comments: SnapshotStateList<JSONObject>, private val commentsPage: MutableIntState, private val commentsLoading: MutableState<Boolean>,
    private val commentsContext: CoroutineScope, private val commentsError: MutableState<String?>, private val onCommentCount: (Int) -> Unit,
    private val commentsCursor: MutableState<String?>, private val commentsHasMore: MutableState<Boolean>, private val commentsTotal: MutableState<Int>,
    private val commentsLoadingMore: MutableState<Boolean>, private val commentsSort: MutableState<String>, private val submitting: MutableState<Boolean>,
    unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; every captured field is passed straight through to
     * submitComment.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitComment(
        commentImage, navigator, editingComment, commentDraft, postId, selectedComment, comments, commentsPage, commentsLoading, commentsContext,
        commentsError, onCommentCount, commentsCursor, commentsHasMore, commentsTotal, commentsLoadingMore, commentsSort, submitting,
    )
}
