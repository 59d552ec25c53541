/*
 * Bundles the feed's shared Compose state holders so that coroutine work can start with a single
 * call. ContentLoader forwards its step, scope, states, item list and content action unchanged to
 * launchIfPending. ScrollLoader turns the list's last visible index into a flow and collects it
 * with a LoadMoreCollector built from its own states. Neither suspend method returns before its
 * callee does, and collectScroll keeps collecting until its coroutine is cancelled.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.NewsActionHandler
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ContentLoader(
  private val scope: CoroutineScope,
  private val stateA: MutableState<String?>,
  private val stateB: MutableState<Boolean>,
  private val step: Int,
  private val items: SnapshotStateList<JSONObject>,
  private val content: LazyListScopeAction,
  private val stateC: MutableState<JSONObject?>,
  private val stateD: MutableState<String?>,
  private val pageState: MutableIntState,
  private val stateE: MutableState<String?>,
  private val stateF: MutableState<String>,
  private val stateG: MutableState<Boolean>,
) {
  /**
   * Lets callers load a picked photo without a ContentLoader instance, and only the navigator's
   * context is used.
   */
  companion object {
    /** A picked photo as a JPEG file of the app's cache (PickedPhotos.kt). */
    fun load(nav: AppNavigator, uri: android.net.Uri): ComposeImage = loadPickedPhoto(nav.context, uri)
  }

  /**
   * Suspends for as long as launchIfPending does and adds no logic of its own, so every decision
   * about what is pending lives in the callee.
   */
  suspend fun launchPending() {
    launchIfPending(step, scope, stateA, stateB, stateC, stateD, stateE, stateF, stateG, pageState, content, items)
  }
}

class ScrollLoader(
  private val listState: LazyListState,
  private val items: SnapshotStateList<JSONObject>,
  private val actions: NewsActionHandler,
  private val stateA: MutableState<String?>,
  private val stateB: MutableState<Boolean>,
  private val stateC: MutableState<JSONObject?>,
  private val stateD: MutableState<String?>,
  private val callbacks: ScreenCallbacks,
  private val stateE: MutableState<String?>,
  private val stateF: MutableState<String>,
  private val stateG: MutableState<Boolean>,
) {
  // Watches the list's scroll position and hands every change to the collector.
  suspend fun collectScroll() {
    // An empty visible list maps to index 0. snapshotFlow emits only when this value differs from
    // the last one, so scrolling that keeps the same last visible item emits nothing new. A fresh
    // collector is created on each call.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
      .collect(
        LoadMoreCollector(callbacks, actions, stateA, stateB, stateC, stateD, stateE, stateF, stateG, items),
      )
  }
}
