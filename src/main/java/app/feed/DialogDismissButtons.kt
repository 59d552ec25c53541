// The dismiss buttons of the security and subscription dialogs (ScreenContentLambda3): their click actions and labels, written from their callers.
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

/** Closes the dialog that [state] shows: a Boolean flag goes back to false, any other value to null. Kinds 1, 2, 3, 8, 9 and 10. */
internal class LambdaHost(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() = closeDialog(state)
}

/** The same close action for the dialogs whose state ScreenContentLambda3 kinds 8 and 12 hold (kinds 2 and 29). */
internal class ActionListener(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() = closeDialog(state)
}

private fun closeDialog(state: MutableState<Any?>) {
    state.value = if (state.value is Boolean) false else null
}

// The dismiss labels of those dialogs: NewsletterScreenLambda's "Cancel", "Done" and "Keep R+" kinds.
private val cancelLabel = composableLambdaInstance(-1043621525, false, NewsletterScreenLambda(2))
private val doneLabel = composableLambdaInstance(-1043621526, false, NewsletterScreenLambda(5))
private val keepLabel = composableLambdaInstance(-1043621527, false, NewsletterScreenLambda(7))
private val cancelLabel2 = composableLambdaInstance(-1043621528, false, NewsletterScreenLambda(9))
private val cancelLabel3 = composableLambdaInstance(-1043621529, false, NewsletterScreenLambda(19))
private val cancelLabel4 = composableLambdaInstance(-1043621530, false, NewsletterScreenLambda(21))
private val cancelLabel5 = composableLambdaInstance(-1043621531, false, NewsletterScreenLambda(26))
private val cancelLabel6 = composableLambdaInstance(-1043621532, false, NewsletterScreenLambda(28))

val FeedContent.captionStyle: Any get() = cancelLabel
val FeedContent.handleW3: Any get() = cancelLabel2
val FeedContent.handleN: Any get() = doneLabel
val FeedContent.handleP3: Any get() = cancelLabel3
val FeedContent.borderKey: Any get() = cancelLabel4
val FeedContent.captionStyle3: Any get() = cancelLabel5
val FeedContent.handleK1: Any get() = keepLabel
val FeedContent.counterStyle: Any get() = cancelLabel6
