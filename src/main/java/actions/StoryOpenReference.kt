// The app's merged function references bound to an AppNavigator (an R8 class with a kind selector), written from its
// only caller StoryOpenAction2: kinds 4, 5 and 8 are all host::open (open(Story)).
package actions

import app.feed.AppNavigator
import app.news.Story

class StoryOpenReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Story) -> Any? {
    override fun invoke(p1: Story): Any? {
        return when (kind) {
            4, 5, 8 -> (boundReceiver as AppNavigator).open(p1)
            else -> throw IllegalStateException("StoryOpenReference kind $kind")
        }
    }
}
