// The pieces of the author page header (ProfileHeaderItem): the navigator under the name ScreenCallbacks, the follow
// pill and its click, which runs the app's FollowUserAction; written from that caller.
package app.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

typealias ScreenCallbacks = AppNavigator

/** A rounded button with a leading icon; [outlined] draws the quiet variant (e.g. "Following"). */
@Composable
fun PillButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, outlined: Boolean = false, icon: ImageVector? = null) {
    val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (icon != null) {
            Icon(icon, null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(label)
    }
    if (outlined) OutlinedButton(onClick, modifier, shape = RoundedCornerShape(50), content = content)
    else Button(onClick, modifier, shape = RoundedCornerShape(50), content = content)
}

/**
 * Follows or unfollows the author [authorId] ([following]: the shown state) in [scope]; the state and the
 * message change once the server agrees (FollowUserAction).
 */
class FollowClickAction(
    private val authorId: Int,
    private val navigator: AppNavigator,
    private val scope: CoroutineScope,
    private val user: JSONObject,
    private val followingState: MutableState<Boolean>,
    private val bioState: MutableState<String?>,
    private val following: Boolean,
) : () -> Unit {
    override fun invoke() {
        scope.launch { FollowUserAction(authorId, following, navigator, user, followingState)() }
    }
}
