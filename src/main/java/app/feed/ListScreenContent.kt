/*
 * Fills a LazyListScope with one of three screen layouts, chosen by the constructor that built the
 * object. Each constructor stores its inputs into the same untyped fields and sets kind. invoke
 * then casts those fields back to the types that constructor took, so the fields only make sense
 * together with kind. Kind 0 lists authors and then topics from a JSON payload, each with a header
 * and an empty-state item, followed by one trailing item. Kind 1 lists feed entries between an
 * account header and a footer, and kind 2 lists newsletters between a toggle header and a footer.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.actions.ActionHandler
import app.data.ScreenData
import app.news.Item
import org.json.JSONObject

class ListScreenContent : Function1<LazyListScope, Unit> {
  /**
   * kind is fixed by the constructor used (0, 1 or 2) and decides how invoke casts payload, holder
   * and state.
   */
  val kind: Int
  val payload: Any?
  val holder: Any?
  val onAction: ActionHandler
  val navigator: AppNavigator
  val state: Any?

  constructor(payload: JSONObject, navigator: AppNavigator, onAction: ActionHandler, holder: ScreenData, state: MutableState<*>) {
    kind = 0
    this.payload = payload
    this.navigator = navigator
    this.onAction = onAction
    this.holder = holder
    this.state = state
  }

  constructor(holder: ScreenData, state: ScreenData, navigator: AppNavigator, payload: List<*>, onAction: ActionHandler) {
    kind = 1
    this.payload = payload
    this.holder = holder
    this.onAction = onAction
    this.navigator = navigator
    this.state = state
  }

  constructor(navigator: AppNavigator, onAction: ActionHandler, payload: JSONObject, state: MutableState<*>, holder: State<*>) {
    kind = 2
    this.payload = payload
    this.holder = holder
    this.state = state
    this.onAction = onAction
    this.navigator = navigator
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyListScope): Unit {
    when(kind) {
      0 -> {
        val json = payload as JSONObject
        val data = holder as ScreenData
        val listState = state as MutableState<*>
        scope.item(content = ComposableSingletons.authorsHeader)
        val authors = Item.optObjectList(json, "authors")
        // An empty list still gets its header and the items call adds nothing, so [] renders the
        // header followed by the empty-state item.
        if (authors.isEmpty()) {
          scope.item(content = ComposableSingletons.authorsEmpty)
        }
        // As in LazyListScope.items, the second argument supplies each index's key and the third
        // its content type; authors is read once, so the count, keys and row content share one
        // list.
        scope.items(authors.size, b2.c1_2(fa.o_2(26), 22, authors),
            ListIndexAccessor(0, authors), slot(composableLambdaInstance(-632812321, true, ItemRowContent(authors, navigator, onAction, data, 0))))
        scope.item(content = ComposableSingletons.topicsHeader)
        val topics = Item.optObjectList(json, "topics")
        if (topics.isEmpty()) {
          scope.item(content = ComposableSingletons.topicsEmpty)
        }
        scope.items(topics.size, b2.c1_2(fa.o_2(27), 23, topics),
            ListIndexAccessor(1, topics), slot(composableLambdaInstance(-632812321, true, ItemRowContent(topics, onAction, data, navigator))))
        scope.item(content = slot(composableLambdaInstance(1813601645, true, ScreenContentLambda(navigator, onAction, listState))))
      }
      1 -> {
        val entries = payload as List<*>
        val data = holder as ScreenData
        val extra = state as ScreenData
        scope.item(content = slot(composableLambdaInstance(421618553, true, AccountContent(data, extra, navigator, entries, onAction))))
        // Unlike kinds 0 and 2, this list has no empty-state item, so with no entries only the
        // account header and the footer remain.
        scope.items(entries.size, b2.c1_2(fa.o_2(22), 25, entries),
            EntryIndexAccessor(0, entries), slot(composableLambdaInstance(-632812321, true, FeedRowContent2(entries, entries, navigator, 0))))
        scope.item(content = ComposableSingletons.feedFooter)
      }
      else -> {
        val json = payload as JSONObject
        val source = holder as State<*>
        val listState = state as MutableState<*>
        // The header item receives the same source State and listState that each newsletter row
        // gets.
        scope.item(content = slot(composableLambdaInstance(-1287414276, true, StateToggleAction(source, 0, listState))))
        val items = Item.optObjectList(json, "newsletters")
        scope.items(items.size, b2.c1_2(fa.o_2(23), 27, items), ListIndexAccessor(4, items),
            slot(composableLambdaInstance(-632812321, true, NewsletterRowContent(items, onAction, source, navigator, listState))))
        scope.item(content = ComposableSingletons.newslettersFooter)
      }
    }
  }
}
