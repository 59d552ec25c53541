// FeedList: the app's scrolling list of LazyListScope items (RouteContinuation's name for app.widgets.ContentList).
package app.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widgets.ContentList

@Composable
fun FeedList(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) = ContentList(modifier, content)
