// AccountState (g6) members under the names app.feed callers read: the load state as `result` (ArticleScreenContent)
// and the refreshing flag as R8's `h` (StoryContentLambda).
package app.feed

import androidx.compose.runtime.State
import g6.AccountState

val AccountState.result: Any? get() = state

val AccountState.h: State<Boolean>? get() = flagState
