/*
 * Fetches a link's preview JSON for a URL and stores it in the given state. fetchLinkPreview falls
 * back on failure to a minimal preview built from the URL's host. loadLinkPreview waits 220 ms,
 * fetches on the IO dispatcher, and on failure keeps the preview already shown.
 */
package app.feed

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.news.FeedStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun fetchLinkPreview(target: String, preview: MutableState<JSONObject?>) {
    val result = try {
        FeedStore.fetchWithOfflineFallback(
            "roax/v1/app/link",
            mapOf("url" to target),
        ) as JSONObject
    } catch (e: Exception) {
        // Fallback preview: "ok" is true, "host" is empty when the URL has no parsable host, and
        // "url" is the target unchanged.
        JSONObject()
            .put("ok", true)
            .put("host", Uri.parse(target).host.orEmpty())
            .put("url", target)
    }
    preview.value = result
}

private suspend fun loadLinkPreview(target: String, preview: MutableState<JSONObject?>) {
    // delay is cancellable, so if the calling job is cancelled within 220 ms no request is made.
    delay(220)
    // On failure the current preview is kept
    preview.value = try {
        withContext(Dispatchers.IO) {
            FeedStore.fetchWithOfflineFallback(
                "roax/v1/app/link",
                mapOf("url" to target),
            ) as JSONObject
        }
    } catch (e: Exception) {
        preview.value
    }
}
