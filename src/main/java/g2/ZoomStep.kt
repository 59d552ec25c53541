// The app's R8-merged suspend lambda that the picture viewer's pinch (app.feed.ScrollFlingCoroutine) launches, written
// from that call: kind 1 moves the zoom to the pinch's new value.
package g2

import kotlinx.coroutines.CoroutineScope

/** Kind 1: the zoom [zoom] jumps to [target] (the pinch already clamped it to 1..5). */
@Suppress("UNUSED_PARAMETER")
class d_2(private val zoom: p.b_2, private val target: Float, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        zoom.snapTo(target)
    }
}
