// The pieces HomeContentLambda's screen kinds (newsletter field, two-pane layout, related story, contact topic
// chips, suggested people, search entity rows) name, written from those call sites or handed on to existing composables.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.news.ApiClient
import app.news.Story
import kotlinx.coroutines.launch
import org.json.JSONObject

/** A section title. */
@Composable
fun SectionHeader(title: String) = StoryComponents.sectionHeader(title)

/** A one-line e-mail field with [placeholder] shown while it is empty. */
@Composable
fun EmailField(value: String, onValueChange: (String) -> Unit, placeholder: String, keyboardType: KeyboardType) {
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(), singleLine = true,
        placeholder = { Text(placeholder) }, keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** From this width on the story list gets a story pane beside it (Material's expanded width class). */
val WideLayoutMinWidth: Dp = 840.dp

/** The story shown in the two-pane layout's pane; 0 is none. */
val LocalSelectedStoryId = compositionLocalOf { 0 }

/** Closes the story shown in the pane. */
val LocalCloseStory = compositionLocalOf<() -> Unit> { {} }

/** The story pane's background. */
fun paneBackground(): Color = getCardColor()

/** The story [storyId] as the reader shows it (article/{id}). */
@Composable
fun StoryDetail(storyId: Int) = AppScreens.StoryBar(storyId)

/** One story row of a list. */
@Composable
fun StoryListItem(story: Story, onClick: (Story) -> Unit) = StoryComponents.storyRow(story, onClick)

/** The contact form's topics. */
object TopicSection {
    val topics: List<String> get() = app.feed.topics
}

/** A choice that is on when [selected]. */
@Composable
fun ChoiceButton(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}

/** The loading spinner; show(changed, composer) is the form FeedItemContent calls. */
object LoadingIndicator {
    @Composable
    operator fun invoke() = StoryComponents.loadingIndicator()

    @JvmStatic
    fun show(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { StoryComponents.loadingIndicator() }
}

/** A round picture, or [initials] when there is none. */
@Composable
fun initialsAvatar(imageUrl: String?, initials: String, sizeDp: Float) = ScreenComponents.avatar(imageUrl ?: "", initials, sizeDp)

/** The topics and people a search found. */
typealias Entities = SyncResult

/** A tappable row: an icon (or else the picture at [imageUrl]), a title with a line under it, and [trailing] at the end. */
@Composable
fun RouteHandler.render(
    icon: ImageVector?, title: String, subtitle: String, appTag: String, imageUrl: String?,
    onClick: () -> Unit, trailing: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag(appTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = mutedColor())
        else initialsAvatar(imageUrl, title.split(" ").mapNotNull { it.firstOrNull()?.toString() }.joinToString(""), 32f)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = titleTextStyle(), maxLines = 1)
            Text(subtitle, style = captionStyle(), maxLines = 1)
        }
        trailing()
    }
}

/** Follow or unfollow the topic [tag] (roax/v1/follow). */
@Composable
fun TopicFollowButton(tag: JSONObject) {
    val following = remember(tag) { mutableStateOf(tag.optBoolean("following")) }
    val scope = rememberCoroutineScope()
    TextButton({
        val on = !following.value
        following.value = on
        scope.launch {
            try {
                ApiClient.postForm("roax/v1/follow", mapOf("type" to "topic", "id" to tag.optInt("id"), "on" to on))
            } catch (e: Exception) {
                following.value = !on
            }
        }
    }) { Text(if (following.value) "Following" else "Follow") }
}

@Composable
fun PersonChevron() = Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = mutedColor())
