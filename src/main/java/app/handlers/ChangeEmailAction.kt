// The profile form's "Change email" click under the name ScreenContentLambda builds it by (TaskAction(loader, scope,
// host, newEmail, 4)): the app's merged action h6.l_2, whose kind 4 runs the e-mail change through the loader.
package app.handlers

import androidx.compose.runtime.MutableState
import app.feed.AppNavigator
import app.feed.StoryLoader
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "FunctionName")
fun TaskAction(loader: StoryLoader, scope: CoroutineScope, host: AppNavigator, newEmail: MutableState<String>, kind: Int): () -> Unit =
    h6.l_2(loader, scope, host, newEmail, kind) as () -> Unit
