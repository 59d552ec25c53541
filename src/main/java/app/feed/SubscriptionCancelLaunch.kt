// The coroutine object LaunchCoroutineAction (Java) builds: its arguments in R8's order (the continuation slot
// unused), running the suspend fun SubscriptionCancelCoroutine in the launching scope.
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class SubscriptionCancelCoroutine(
    val refresher: g6.AccountState, val messages: AppNavigator, val input: MutableState<*>, val showDialog: MutableState<*>,
    unused: Any?, val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SubscriptionCancelCoroutine(mode, refresher, messages, input as State<String>, showDialog as MutableState<Boolean>)
}
