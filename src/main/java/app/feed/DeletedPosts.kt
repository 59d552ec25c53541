// The community posts deleted in this run (deletePostTask in HistoryActionCoroutine.kt adds to it), written from that caller.
package app.feed

import androidx.compose.runtime.mutableStateListOf

/** Ids of the posts the reader deleted; a snapshot list, so lists that leave them out recompose when one is added. */
val deletedPostIds = mutableStateListOf<Int>()
