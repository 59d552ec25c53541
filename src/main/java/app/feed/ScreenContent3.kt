/*
 * Runs one of five screen callbacks chosen by kind, storing its inputs in four untyped slots that
 * each branch casts back. Kinds 0, 1 and 3 take a LazyListScope and add header, keyed item and
 * footer entries in a fixed order. Kind 2 registers a lifecycle observer and returns a
 * DisposeAction built from it. Kind 4 ignores its argument and decides whether to zoom in or out
 * from the Animatable's value. Every branch except kind 2 returns Unit.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import app.common.HeaderItem
import app.gift.GiftHelper
import app.json.JsonKeySelector
import app.news.Home
import app.news.HomeEntry
import app.news.JsonUtils
import app.ui.DisposeAction
import app.ui.IndexedKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared body of several screen callbacks; [kind] selects which one runs:
 * 0 lists column, 1 gifts column, 2 lifecycle effect, 3 home column, 4 zoom release.
 */
class ScreenContent3(
  private val primary: Any?,
  private val helper: Any?,
  private val tertiary: Any?,
  private val callback: Any?,
  private val kind: Int
) : Function1<Any?, Any> {

  /**
   * The arguments are reordered into the slots kind 1 reads: json in primary, giftHelper in
   * helper, scope in tertiary and navigator in callback.
   */
  constructor(
    json: JSONObject?,
    navigator: AppNavigator,
    scope: CoroutineScope,
    giftHelper: GiftHelper
  ) : this(json, giftHelper, scope, navigator, 1)

  /**
   * Kind 4 reads the offset from helper and the zoom callback from callback, which is why they are
   * passed out of their written order.
   */
  constructor(
    animatable: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    onZoomChange: (Boolean) -> Unit,
    offset: MutableState<Offset>
  ) : this(animatable, offset, scope, onZoomChange, 4)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        val json = primary as JSONObject
        val state = helper as MutableState<Any?>
        val scope = tertiary as CoroutineScope
        val navigator = callback as AppNavigator
        val listScope = p1 as LazyListScope
        // The lists header goes in before the keyed reading lists and the footer after them, so
        // the items stay between the two.
        listScope.item(content = listsHeader)
        val lists = JsonUtils.getList(json, "lists")
        listScope.items(
          count = lists.size,
          key = IndexedKey(JsonKeySelector(24), 26, lists),
          contentType = ItemContentType(3, lists)
        ) { index -> ReadingListItem(lists, state, scope, navigator)(this, index) }
        listScope.item(content = listsFooter)
      }
      1 -> {
        val json = primary as JSONObject?
        val navigator = callback as AppNavigator
        val scope = tertiary as CoroutineScope
        val giftHelper = helper as GiftHelper
        val listScope = p1 as LazyListScope
        // The header gets the json as is, even when it is null.
        listScope.item { HeaderItem(1, json)(this) }
        // json must be non-null here; a null value makes !! throw NullPointerException after the
        // header item has already been added.
        val gifts = JsonUtils.getList(json!!, "gifts")
        listScope.items(
          count = gifts.size,
          key = IndexedKey(JsonKeySelector(20), 24, gifts),
          contentType = ItemContentType(2, gifts)
        ) { index -> GiftItem(gifts, navigator, scope, giftHelper, 2)(this, index) }
        listScope.item(content = giftsFooter)
      }
      2 -> {
        val lifecycle = primary as Lifecycle
        val state = helper as MutableState<Any?>
        val firstCounter = tertiary as MutableIntState
        val secondCounter = callback as MutableIntState
        // The observer shares the state and both counters with the caller, so lifecycle events can
        // update them directly.
        val observer = LifecycleStateObserver(state, firstCounter, secondCounter)
        lifecycle.addObserver(observer)
        // This is the only branch that returns something other than Unit; the DisposeAction is
        // built from the same lifecycle and observer.
        return DisposeAction(lifecycle, 9, observer)
      }
      3 -> {
        val home = primary as Home
        val sections = helper as Pair<Iterable<String>, Iterable<String>>
        val entries = tertiary as List<HomeEntry>
        val onOpen = callback as (String) -> Unit
        val listScope = p1 as LazyListScope
        // Order is fixed: the top header, a second header, then the community banner only when
        // community items exist.
        listScope.item(key = "top") { HomeHeaderItem(home, onOpen, 0)(this) }
        listScope.item { HomeHeaderItem(home, onOpen, 1)(this) }
        if (home.communityItems.isNotEmpty()) {
          listScope.item(key = "community") { HomeBannerItem(home, 0)(this) }
        }
        // Sections in the first group are interleaved with the top ad and the promo or newsletter;
        // the second group, after the entries, gets neither.
        sections.first.forEachIndexed { index, section ->
          homeSection(home, listScope, onOpen, section)
          // The top ad follows the first section.
          if (index == 0) {
            val topAd = home.topAd
            if (topAd != null) {
              listScope.item(key = "ad-top") { AdItem(topAd, 0)(this) }
            }
          }
          // The second section is followed by the promo, or else by the newsletter.
          if (index == 1) {
            if (home.promo != null) {
              listScope.item(key = "promo") { HomeBannerItem(home, 1)(this) }
            } else {
              val newsletter = home.newsletter
              if (newsletter != null) {
                listScope.item(key = "nl") { HeaderItem(6, newsletter)(this) }
              }
            }
          }
        }
        // The popular entries sit between the two groups of sections and are drawn by
        // PopularItemRenderer kind 0.
        listScope.items(
          count = entries.size,
          key = EntryKey(EntryKeySelector(15), 2, entries),
          contentType = EntryContentType(4, entries)
        ) { index -> PopularItemRenderer(entries, onOpen, 0)(this, index) }
        for (section in sections.second) {
          homeSection(home, listScope, onOpen, section)
        }
        for (ad in home.ads) {
          // Each ad's key is built from its id, so ad ids must be unique within a home, as lazy
          // list keys are.
          listScope.item(key = "ad-" + ad.id) { AdItem(ad, 1)(this) }
        }
        listScope.item(content = homeFooter)
      }
      else -> {
        val animatable = primary as Animatable<Float, AnimationVector1D>
        val scope = tertiary as CoroutineScope
        val onZoomChange = callback as (Boolean) -> Unit
        val offset = helper as MutableState<Offset>
        // Above 1.05 the view counts as zoomed: a value of 1.3 resets the offset and reports
        // false, while 1.0 reports true.
        if (animatable.value > 1.05f) {
          scope.launch(block = ZoomAnimation(animatable, 1))
          // launch returns at once, so the offset is cleared and the callback fires while
          // ZoomAnimation is still running.
          offset.value = Offset.Zero
          onZoomChange.invoke(false)
        } else {
          scope.launch(block = ZoomAnimation(animatable, 0))
          onZoomChange.invoke(true)
        }
      }
    }
    // Kinds 0, 1, 3 and 4 all fall through to here.
    return Unit
  }
}
