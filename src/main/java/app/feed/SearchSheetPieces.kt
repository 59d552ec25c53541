// The pieces ScreenContentLambda's sheet and search kinds name (the angle sheet's load view, the feed title's follow
// button, the search suggestions, the search header's answer), written from those call sites or handed on.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.news.ImageInfo
import org.json.JSONObject
import screens.LoadFailed
import screens.LoadedState

/**
 * The "Another angle" sheet's body: HomeContentLambda kind 2 over the loaded angle, as a composable lambda (a class
 * that implements a composable function type is not called through that type's lowered form).
 */
fun AngleSheetContent(onDismiss: () -> Unit, kind: Int, host: AppNavigator): @Composable (Any?) -> Unit {
    val content = HomeContentLambda(onDismiss, kind, host)
    return { content(it) }
}

/** A screen's load: [content] gets the loaded data; a failure shows with a retry, anything else the spinner. */
@Composable
fun StateView(state: g6.AccountState, content: @Composable (Any?) -> Unit) {
    when (val load = state.state) {
        is LoadedState -> content(load.data)
        is LoadFailed -> StoryComponents.errorView(load.error, state.onAction)
        else -> StoryComponents.loadingIndicator()
    }
}

/** The feed title's end: following the section or tag [json] the feed shows. */
@Composable
fun SettingsRow(json: JSONObject) = TopicFollowButton(json)

/** The picture size choice as the search suggestions name it. */
typealias ImageKind = ThumbnailStyle

@Composable
fun StoryImage(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier, contentDescription: String?) =
    StoryComponents.StoryImage(image, style, modifier, contentDescription)

/** [marked] with the words the server marks as <mark>…</mark> drawn in [style] ("&lt;" is "<"). */
fun highlightMatch(marked: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    var rest = marked
    while (rest.isNotEmpty()) {
        val open = rest.indexOf("<mark>")
        if (open < 0) { append(rest.replace("&lt;", "<")); break }
        append(rest.substring(0, open).replace("&lt;", "<"))
        val close = rest.indexOf("</mark>", open)
        val end = if (close < 0) rest.length else close
        withStyle(style) { append(rest.substring(open + 6, end).replace("&lt;", "<")) }
        rest = if (close < 0) "" else rest.substring(close + 7)
    }
}

/** A search suggestion's click on a topic or section (kind 0): opens its page. */
class TopicClickAction(
    private val host: AppNavigator,
    private val topic: JSONObject,
    private val onSelect: (String) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = if (topic.optString("kind") == "section") host.openSection(topic.optString("slug")) else host.openTopic(topic)
}

/** A search suggestion row: an icon, the name and a line under it. */
@Composable
fun SuggestionItem(icon: ImageVector, title: AnnotatedString, description: String, tag: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).clickable(onClick = onClick).padding(vertical = 9.dp).testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(19.dp), tint = mutedColor())
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = bodyTextStyle())
            Text(description, style = captionStyle())
        }
    }
}

/** The search answer as the search header reads it (corrected, suggestion, total). */
typealias ArticleState = SyncResult

/** One search hit; a tap hands the hit to [onOpen]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchResultCard(state: SyncResult, hit: SearchHit, onOpen: (String) -> Unit) =
    SearchComposables.SearchResultCard(hit) { (onOpen as (Any?) -> Unit)(hit) }
