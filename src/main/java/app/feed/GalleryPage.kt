// One page of the picture pager (PagerItemContent): the picture with the first commit's tap and pinch zoom, written from that caller.
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The (src, caption) pairs of the pager (ArticleImages' images). */
val ItemsResult.items: List<Pair<String, String>> get() = images

/**
 * The picture [src] fit to the page, zoomed by the first commit's gestures (PointerGestureLambda: a tap zooms in or
 * back out, a pinch zooms within 1..5 and pans inside the zoomed picture). [onZoomChange] hears whether it is zoomed;
 * the viewer (ViewerLambda kind 3) draws [caption] while it is not.
 */
@Composable
fun FeedContent.ShowAvatar(src: String, caption: String, onZoomChange: (Boolean) -> Any?) {
    val zoom = remember { Animatable(1f) }
    val offset = remember { mutableStateOf<Any?>(Offset.Zero) }
    val scope = rememberCoroutineScope()
    val onZoomed: (Boolean) -> Unit = { onZoomChange(it) }
    AsyncImage(
        src, caption,
        Modifier.fillMaxSize()
            .pointerInput(Unit) { PointerGestureLambda(zoom, scope, onZoomed, offset, 0)(this) }
            .pointerInput(Unit) { PointerGestureLambda(zoom, scope, onZoomed, offset, 1)(this) }
            .graphicsLayer {
                scaleX = zoom.value; scaleY = zoom.value
                translationX = (offset.value as Offset).x; translationY = (offset.value as Offset).y
            },
        contentScale = ContentScale.Fit,
    )
}
