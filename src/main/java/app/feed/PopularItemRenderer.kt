/*
 * Renders one row of a lazy list from a shared, untyped item list, casting the element at the
 * given index by kind. Kind 0 expects HomeEntry elements and hands each to HomeEntryRow with the
 * click callback. Any other kind expects strings and draws a tappable trending row that passes the
 * string to onItemClick through ItemClickAction. An element of the wrong type fails its cast when
 * the row is composed.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.HomeEntry

/** Lazy list item content: kind 0 renders a home entry, any other kind a popular search row. */
class PopularItemRenderer(
  private val items: List<*>,
  private val onItemClick: (String) -> Unit,
  private val kind: Int
) {
  /**
   * The index comes from the enclosing items call, so it must be below items.size or get throws
   * IndexOutOfBoundsException.
   */
  @Composable
  operator fun invoke(itemScope: LazyItemScope, index: Int) {
    when (kind) {
      0 -> {
        val entry = items.get(index) as HomeEntry
        HomeEntryRow(entry, onItemClick)
      }
      else -> {
        val item: String = items.get(index) as String
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = remember(onItemClick, item) { ItemClickAction(2, item, onItemClick) })
            .padding(vertical = 11.dp)
            .testTag("popular-" + item),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Icon(
            AppIcons.trending,
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            tint = accentColor()
          )
          Spacer(Modifier.width(14.dp))
          Text(
            text = item,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyTextStyle().copy(color = primaryTextColor(), fontSize = 16.sp)
          )
        }
      }
    }
  }
}
