// The names ContentLoader.kt uses, joined by shape: the comments reload from the first page (resetAndLaunch, with its count callback) and the For-you feed's scroll trigger (PrefetchTrigger).
package app.feed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/** The comment count callback that resetAndLaunch hands on. */
typealias LazyListScopeAction = (Int) -> Unit

fun launchIfPending(
    postId: Int, scope: CoroutineScope, a: MutableState<*>, b: MutableState<*>, c: MutableState<*>, d: MutableState<*>, e: MutableState<*>,
    f: MutableState<*>, g: MutableState<*>, page: MutableIntState, onCount: LazyListScopeAction, items: SnapshotStateList<*>,
) = resetAndLaunch(postId, scope, a, b, c, d, e, f, g, page, onCount, items)

typealias LoadMoreCollector = PrefetchTrigger
