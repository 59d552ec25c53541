/*
 * Builds the feed's lazy list content. It adds an optional header followed by a chips row, an
 * empty-state item when there are no items and nothing is loading, one row per item, and a footer.
 * FeedColumnContent is itself a function of LazyListScope, so it can be passed wherever list
 * content is expected. Each invocation reads items and loading at the time of the call to decide
 * which entries to emit. The empty state, rows and footer all receive the same state holders and
 * callbacks that were passed to the constructor.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FeedColumnContent(
  private val header: (LazyListScope.() -> Unit)?,
  private val items: SnapshotStateList<JSONObject>,
  private val chipsContent: @Composable () -> Unit,
  private val loading: MutableState<Boolean>,
  private val pageState: MutableIntState,
  private val selectedState: MutableState<String>,
  private val scope: CoroutineScope,
  private val count: Int,
  private val footer: LazyListScope.() -> Unit,
  private val filterState: MutableState<String?>,
  private val sortState: MutableState<String>,
  private val searchState: MutableState<String>,
  private val errorState: MutableState<String?>,
  private val emptyState: MutableState<String>,
  private val retryState: MutableState<Int>,
  private val callbacks: ScreenCallbacks,
  private val refreshState: MutableState<Boolean>,
  private val pagingState: MutableState<Boolean>,
  private val extraState: MutableState<String?>,
  private val trailingState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyScope: LazyListScope) {
    // The chips row is only shown together with a header.
    if (header != null) {
      header.invoke(lazyScope)
      // The fixed key keeps the chips item's identity stable while the items around it change.
      lazyScope.item(key = "chips") { chipsContent() }
    }
    // Both conditions are needed. While a load runs, the list is empty but the empty state stays
    // hidden. Once loading ends with no items, the empty state appears between the chips and the
    // footer.
    if (items.isEmpty() && !loading.value) {
      lazyScope.item {
        FeedEmptyState(
          header, items, pageState, selectedState, scope, count, footer,
          filterState, loading, sortState, searchState, errorState, emptyState,
        )
      }
    }
    // Lazy list keys must be unique, so two items with the same id value would collide. Keying by
    // id lets a row keep its state when items are inserted or removed above it.
    lazyScope.items(items, key = { it.optString("id") }) { item ->
      FeedRow(
        item, header, retryState, callbacks, items, pageState, selectedState, scope, count, footer,
        refreshState, pagingState, extraState, loading, sortState, searchState, errorState, emptyState,
        filterState, trailingState,
      )
    }
    // The footer is added on every invocation, including when the list is empty or still loading.
    lazyScope.item {
      FeedFooter(
        count, scope, selectedState, loading, sortState, searchState, errorState, emptyState,
        filterState, pageState, footer, items,
      )
    }
  }
}
