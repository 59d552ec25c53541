package app.feed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.news.Voice
import app.news.NewsItem
import app.news.StoryLink
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import u1.h

internal fun removeDescription(name: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "Remove $name"
}

internal fun selectItem(navigator: AppNavigator): (NewsItem) -> Unit = { item ->
    navigator.select(item)
}

/** Describes an author, naming the "top" and "rising" badges. */
internal fun authorDescription(author: Voice): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = author.name + when (author.badge) {
        "top" -> ", Top voice"
        "rising" -> ", Rising voice"
        else -> ""
    }
}

internal fun storyLinkDescription(link: StoryLink): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = (if (link.isCurrent) "This story. " else "") + kindLabel(link.kind) + ": " + link.title
}

/** Resumes [continuation] once the handler is called, whatever the cause. */
internal fun resumeWhenDone(continuation: CancellableContinuation<Unit>): (Throwable?) -> Unit = {
    continuation.resume(Unit)
}

/** Copies each Boolean it receives into the flag of [target], once one is set. */
internal class FlagSetter : (Boolean) -> Unit {
    /**
     * While this is null, received values are dropped.
     */
    var target: u1.u_2? = null

    override fun invoke(value: Boolean) {
        target?.h = value
    }
}
