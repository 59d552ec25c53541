// One page of the picture pager (PagerItemContent): the picture with pinch zoom and its caption, written from that caller.
package app.feed

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The (src, caption) pairs of the pager (ArticleImages' images). */
val ItemsResult.items: List<Pair<String, String>> get() = images

/**
 * The picture [src] fit to the page, zoomable from 1x to 4x, with [caption] at the bottom.
 * [onZoomChange] hears whether the picture is zoomed in each time that changes.
 */
@Composable
fun FeedContent.ShowAvatar(src: String, caption: String, onZoomChange: (Boolean) -> Any?) {
    val scale = remember { mutableFloatStateOf(1f) }
    val zoom = rememberTransformableState { change, _, _ ->
        val before = scale.floatValue > 1f
        scale.floatValue = (scale.floatValue * change).coerceIn(1f, 4f)
        val after = scale.floatValue > 1f
        if (before != after) onZoomChange(after)
    }
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            src, caption,
            Modifier.fillMaxSize().transformable(zoom).graphicsLayer { scaleX = scale.floatValue; scaleY = scale.floatValue },
            contentScale = ContentScale.Fit,
        )
        if (caption.isNotBlank()) {
            Text(caption, Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp), color = Color.White, style = captionStyle())
        }
    }
}
