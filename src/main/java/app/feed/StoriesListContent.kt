/*
 * Builds the content of a lazy list as a callable. It starts with a profile header item, then adds
 * one card per story, and ends with a trailing item. The stories are parsed from the feed's
 * "stories" array with FeedStore.parseStory on every invoke. Each card is keyed by story id, and
 * each one shows the author row, the quoted body if present, the media, the like count and a
 * button that opens the story. All the constructor values except the feed's stories go unchanged
 * to the header item.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.AppData
import app.news.FeedStore
import org.json.JSONObject

private class StoriesListContent(
    val postId: Int,
    val navigator: AppNavigator,
    val listener: ActionHandler,
    val feed: JSONObject,
    val selectedPost: MutableState<JSONObject?>,
    val expandedState: MutableState<Boolean>,
    val showHeader: Boolean
) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ProfileHeaderItem(postId, navigator, listener, feed, selectedPost, expandedState, showHeader) }

        // Keys must be unique within the list, so two stories with the same id in the array would
        // make the lazy list reject the second key.
        scope.items(feed.optObjectList("stories").map(FeedStore::parseStory), { story -> story.id }) { story ->
            RoundedFeedCard {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        AppData.Avatar(story.authorIcon, story.clanName, 54.dp)
                        // The weight gives this column the width left after the 54 dp avatar, so a
                        // long author name is cut to one line with an ellipsis.
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(story.authorName, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Black, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(story.clanName.uppercase(), style = MaterialTheme.typography.labelMedium, color = ImggMuted, fontWeight = FontWeight.ExtraBold)
                            Text(story.timeLabel, style = MaterialTheme.typography.labelMedium, color = ImggMuted)
                        }
                    }
                    // A blank body shows no text at all. Any other body is shown wrapped in double
                    // quotes.
                    if (story.body.isNotBlank()) {
                        Text("\"${story.body}\"", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Black, lineHeight = 31.sp)
                    }
                    FeedMedia(story.media, navigator)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(Modifier.width(12.dp))
                        // The like count is formatted by the story's own formatCount before
                        // display.
                        Text(story.formatCount(story.likes), style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.ExtraBold)
                        // This weighted spacer fills the row, pushing the comment button to the
                        // far end.
                        Spacer(Modifier.weight(1f))
                        // The button opens the story by its id through the navigator.
                        IconButton({ navigator.openStory(story.id) }) { Icon(AppData.CommentIcon, "Blink") }
                    }
                }
            }
            // The divider follows every card, including the last one, before the trailing item.
            HorizontalDivider(color = ImggBorder)
        }
        // The closing item's content is the AppData.CachedFeedNinth composable, passed as it is.
        scope.item(content = AppData.CachedFeedNinth)
    }
}
