package app.feed

import kotlinx.coroutines.CoroutineScope

/**
 * Following unhides the topic and not following hides it; the message reflects the new state.
 * Errors are shown as a message, not thrown.
 */
internal suspend fun toggleTopic(tagId: Int, isFollowing: Boolean, topic: ScreenHost, tag: String) {
    try {
        TopicPreferences.setHidden(tagId, !isFollowing)
        val undoMessage = if (!isFollowing) {
            "You won’t see stories about $tag. Undo in Account › Your topics."
        } else {
            "Stories about $tag are back."
        }
        topic.showMessage(undoMessage)
    } catch (e: Exception) {
        topic.showMessage(errorMessage(e))
    }
}

/** The launchable form of toggleTopic (R8 lambda class: tag id, following, navigator, tag name, continuation), as HideTopicsAction launches it. */
class TopicToggleCoroutine(
    private val tagId: Int, private val isFollowing: Boolean, private val topic: ScreenHost, private val tag: String, unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleTopic(tagId, isFollowing, topic, tag)
}
