/*
 * Renders one entry of a comment list as a lazy-list item: the comment at `index`, then each
 * direct reply from its "replies" JSON array, indented beneath it. For every comment it draws, it
 * builds remembered action objects (ReplyAction, CommentAction, ThreadAction, DeleteAction) from
 * the caller's MutableState holders and passes them to CommentBlock. Those holders belong to the
 * caller, so a write from one item is seen by every item that reads them. Top-level comments get a
 * trailing 0 in these actions, and replies get 1.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * One comment of the list, followed by its direct replies.
 * Replies are indented by 26.dp and shown without a reply action.
 */
@Composable
fun LazyItemScope.ReplyListContent(
    index: Int,
    comments: List<JSONObject>,
    onOpen: ((JSONObject) -> Unit)?,
    expanded: MutableState<JSONObject?>,
    callbacks: AppNavigator,
    items: SnapshotStateList<JSONObject>,
    counter: MutableIntState,
    selectedId: MutableState<String?>,
    scope: CoroutineScope,
    depth: Int,
    onClick: (JSONObject) -> Unit,
    showReplies: MutableState<JSONObject?>,
    replyDraft: MutableState<String>,
    likes: MutableState<JSONObject?>,
    editing: MutableState<Boolean>,
    expandedIds: MutableState<Set<String>>,
    votes: MutableState<Int>,
    menuOpen: MutableState<Boolean>,
    focus: MutableState<Boolean>,
    highlight: MutableState<Boolean>,
    deleteTarget: MutableState<JSONObject?>,
) {
    val comment = comments[index]
    // The nestedItem modifier is applied only when onOpen is non-null; apart from this check,
    // onOpen is not used here.
    Column(modifier = if (onOpen != null) Modifier.nestedItem() else Modifier) {
        SectionDivider()
        // ReplyAction is rebuilt only when expanded, callbacks or comment change; showReplies and
        // replyDraft are not keys, so a new holder passed for either is ignored until a key
        // changes.
        val onReply = remember(expanded, callbacks, comment) {
            ReplyAction(callbacks, comment, expanded, showReplies, replyDraft)
        }
        val onSelect = remember(comment) {
            CommentAction(comment, replyDraft, showReplies, likes, 0)
        }
        // This ThreadAction does not depend on the comment, so the same instance is kept as long
        // as the listed keys are unchanged, even if the item shows a different comment.
        val onAction = remember(items, counter, selectedId, scope, depth, onClick) {
            ThreadAction(
                items, counter, selectedId, scope, editing, depth, onClick,
                expandedIds, votes, menuOpen, focus, highlight, 0,
            )
        }
        val onDelete = remember(comment) {
            DeleteAction(comment, deleteTarget, 0)
        }
        CommentBlock(comment, onReply, onSelect, onAction, onDelete)

        // optJSONArray returns null when "replies" is missing or is not an array, and then no
        // replies are drawn.
        val replies = comment.optJSONArray("replies")
        if (replies != null) {
            // Entries that are not JSON objects are dropped; for example, [{…}, "x"] gives one
            // reply.
            val replyList = (0 until replies.length()).mapNotNull { replies.optJSONObject(it) }

            for (r in replyList) {
                Row {
                    Spacer(Modifier.width(26.dp))
                    Box(Modifier.weight(1f)) {
                        val onReplySelect = remember(r) {
                            CommentAction(r, replyDraft, showReplies, likes, 1)
                        }
                        val onReplyAction = remember(items, counter, selectedId, scope, depth, onClick) {
                            ThreadAction(
                                items, counter, selectedId, scope, editing, depth, onClick,
                                expandedIds, votes, menuOpen, focus, highlight, 1,
                            )
                        }
                        val onReplyDelete = remember(r) {
                            DeleteAction(r, deleteTarget, 1)
                        }
                        // Replies pass null for the reply action, so CommentBlock gets no reply
                        // handler for them.
                        CommentBlock(r, null, onReplySelect, onReplyAction, onReplyDelete)
                    }
                }
            }
        }
    }
}
