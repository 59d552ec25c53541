package app.news

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Downloads [url] into the cache while holding [get]. */
suspend fun awaitCachedFile(get: Mutex, url: String): File? = get.withLock {
    AssetPrefetcher.downloadToCache(url)
}

/** When [checkSaved] is on, sets [saved] from the server's saved list; then records a view of the post. */
suspend fun syncSavedState(checkSaved: MutableState<Boolean>, saved: MutableState<Boolean>, postId: Int) {
  if (checkSaved.value) {
    saved.value = try {
      // The post counts as saved if any entry's id or post_id matches; any failure reports it as
      // not saved.
      val arr = ApiClient.fetchArray("roax/v1/saved")
      (0 until arr.length()).any { arr.optJSONObject(it)?.optInt("id") == postId || arr.optJSONObject(it)?.optInt("post_id") == postId }
    } catch (_: Exception) {
      false
    }
  }
  // The view is recorded whether or not the saved check ran or succeeded, and its errors are
  // ignored.
  try { ApiClient.postForm("roax/v1/view", mapOf("post_id" to postId)) } catch (_: Exception) {
  }
}

suspend fun syncStory(context: Context, s: Story) {
    // A failed fetch skips StoryCache.save, and all errors are swallowed here so callers never see
    // them.
    try {
        val route = "roax/v1/app/post/${s.id}"
        val json = FeedStore.fetchRoute(route, network = true)
        StoryCache.save(context, s.id, json)
    } catch (_: Exception) { }
}
