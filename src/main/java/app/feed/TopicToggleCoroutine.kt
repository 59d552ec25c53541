package app.feed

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
