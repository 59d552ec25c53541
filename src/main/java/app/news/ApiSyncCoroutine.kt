package app.news

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.actions.v3_2
import c6.i_2
import app.widget2.c_2
import app.widget2.h0
import app.widget2.r0_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Downloads [url] into the cache while holding [get]. */
suspend fun awaitCachedFile(get: Mutex, url: String): File? = get.withLock {
    AssetPrefetcher.downloadToCache(url)
}

suspend fun updateWidgetByPost(scope: CoroutineScope, receiver: r0_2, context: Context, postId: Int, options: Bundle) {
    r0_2.a(receiver, scope, context)
    val widget: h0 = receiver.b()
    // The update runs only while widget.b is null; updateWidgetByText has no such check.
    if (widget.b == null) {
        val widgetId = c_2(postId)
        val runner = widget.a
        val block = i_2(options, null, 1)
        runner.a(v3_2(context, widgetId, widget, options, block, null))
    }
}

suspend fun updateWidgetByText(scope: CoroutineScope, receiver: r0_2, context: Context, postId: Int, t: String) {
    r0_2.a(receiver, scope, context)
    val widget: h0 = receiver.b()
    val widgetId = c_2(postId)
    val runner = widget.a
    val block = i_2(t, null, 2)
    runner.a(v3_2(context, widgetId, widget, null, block, null))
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
