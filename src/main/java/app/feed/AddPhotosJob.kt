/*
 * Loads picked photo URIs into the image list up to a cap of max, reporting the overflow and each
 * failed photo through the navigator, then clears the adding-more flag.
 */
package app.feed

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.news.ContentException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddPhotosJob(
    max: Int,
    images: MutableList<ComposeImage>,
    uris: List<Uri>,
    ctx: AppNavigator,
    addingMore: MutableState<Boolean>,
) {
    val room = max - images.size
    if (uris.size > room) ctx.showMessage("Up to $max photos. The first $room were added.")
    // With max 10, 8 images and 5 URIs, room is 2, so only the first two load; a negative room is
    // clamped to zero so nothing is taken.
    for (uri in uris.take(room.coerceAtLeast(0))) {
        try {
            // Only the load runs on the IO dispatcher; the add happens back in the caller's
            // context.
            images.add(withContext(Dispatchers.IO) { ContentLoader.load(ctx, uri) })
        } catch (e: ContentException) {
            ctx.showMessage(e.message ?: "That photo couldn’t be added.")
        } catch (e: Exception) {
            ctx.showMessage("That photo couldn’t be added.")
        }
    }
    // Reached after every URI is tried, since each load failure is caught and reported.
    addingMore.value = false
}
