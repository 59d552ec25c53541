// Pieces of ScreenContent, the buttons of the security screen's two-step code dialogs, written from ScreenContent:
// the key-hash outline it calls (CompositeKeyHelper.setHash = CommonUtils.setCompositeKeyHash); variant 1's submit is
// the turn-on action (ActionLambda(scope, account, navigator, code, setUp, recoveryCodes): SecurityActionCoroutine),
// variant 0's secondary the turn-off (LaunchCoroutineAction kind 1: roax/v1/security/2fa/disable), both as
// SecurityScreen builds them; variant 0's primary asks for new recovery codes with the entered code.
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CompositeKeyHelper {
    @JvmStatic fun setHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

typealias SubmitCodeAction = ActionLambda

typealias SecondaryButtonAction = LaunchCoroutineAction

/**
 * Sends the code for a new set of recovery codes; on success the dialog ([open]) closes and the codes go to [codes]
 * (shown by the security screen's "Recovery codes" dialog); a failure is shown as a message.
 */
class PrimaryButtonAction(
    private val scope: CoroutineScope, private val navigator: AppNavigator,
    private val code: MutableState<Any?>, private val open: MutableState<Any?>, private val codes: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                val result = ApiClient.postForm("roax/v1/security/2fa/recovery", mapOf("code" to (code.value as String).trim()))
                open.value = false
                codes.value = result.optJSONArray("recovery")?.let { array -> (0 until array.length()).map { array.optString(it) } }
            } catch (e: Exception) {
                navigator.showMessage(errorMessage(e))
            }
        }
    }
}
