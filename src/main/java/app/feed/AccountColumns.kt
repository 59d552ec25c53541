// The reading-list and gift-link columns, the lifecycle observer and the zoom release that ScreenContent3 names,
// written from their callers.
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.gift.GiftHelper
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The reading lists' header. */
val listsHeader: @Composable LazyItemScope.() -> Unit = { StoryComponents.sectionHeader("Your lists") }

/** Room at the end of the reading lists. */
val listsFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

/** Room at the end of the gift links. */
val giftsFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

/** The content type of index i (the default, null). */
class ItemContentType(private val kind: Int, private val entries: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** One reading list: its name and story count; a tap selects it into [selected]. */
class ReadingListItem(
    private val lists: List<JSONObject>,
    private val selected: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val navigator: AppNavigator,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val list = lists[index]
        Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { selected.value = list }.padding(vertical = 10.dp)
            .testTag("list-" + list.optString("id"))) {
            Text(list.optString("name").ifEmpty { list.optString("title") }, style = titleTextStyle())
            val n = list.optInt("count")
            Text(if (n == 1) "1 story" else "$n stories", style = labelTextStyle().copy(color = mutedColor()))
        }
    }
}

/** One gift link: its title opening the link, and a share action. */
class GiftItem(
    private val gifts: List<JSONObject>,
    private val navigator: AppNavigator,
    private val scope: CoroutineScope,
    private val helper: GiftHelper,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val gift = gifts[index]
        Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().padding(vertical = 6.dp)) {
            Text(gift.optString("title"), Modifier.weight(1f).clickable { navigator.openUrl(gift.optString("url")) }.padding(vertical = 6.dp),
                style = bodyTextStyle())
            TextButton({ helper.share(gift) }) { Text("Share") }
        }
    }
}

/** Keeps the lifecycle's latest event in [state] and counts resumes in [resumes] and pauses in [pauses]. */
class LifecycleStateObserver(
    private val state: MutableState<Any?>,
    private val resumes: MutableIntState,
    private val pauses: MutableIntState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event
        if (event == Lifecycle.Event.ON_RESUME) resumes.intValue++
        if (event == Lifecycle.Event.ON_PAUSE) pauses.intValue++
    }
}

/** The release of a pinch or double tap: variant 1 animates the scale back to 1, variant 0 zooms in to 2. */
fun ZoomAnimation(scale: Animatable<Float, AnimationVector1D>, variant: Int): suspend CoroutineScope.() -> Unit = {
    scale.animateTo(if (variant == 1) 1f else 2f)
}
