// R8-merged suspend lambda of the app under app.actions.g1_2, written from its callers; kind selects the body.
// Kind 19 (h6/l_2.kt:179, the story menu's "Share as image" once the menu has closed) shares the story as an image
// card. Kind 16 (ScheduleThunk.java:34, never constructed) has no basis for a body.
package app.actions

import app.feed.AppNavigator
import app.feed.StoryComponents
import app.feed.StoryShareHelper
import app.news.Article
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class g1_2(val first: Any?, val second: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    // The callers' forms with R8's null continuation.
    constructor(first: Any?, c: Continuation<*>?, kind: Int) : this(first, null as Any?, kind)
    constructor(first: Any?, second: Any?, c: Continuation<*>?, kind: Int) : this(first, second, kind)

    /** Started by launch with the scope and the coroutine's continuation. */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val block: suspend Any?.() -> Any? = { run() }
        return block.startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
    }

    private suspend fun run(): Any? {
        when (kind) {
            19 -> {
                // Renders the story's share card and opens the share sheet; a failure shows the error instead.
                val nav = first as AppNavigator
                try {
                    StoryShareHelper.shareStory(nav.context, (second as Article).story)
                } catch (e: Exception) {
                    nav.showMessage(StoryComponents.errorMessage(e))
                }
            }
            else -> throw IllegalStateException("app.actions.g1_2 kind $kind has no body")
        }
        return Unit
    }
}
