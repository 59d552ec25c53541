// The launchable form of FeedActionCoroutine.kt's search-click report (R8 lambda class: query, story id, continuation, kind), as JsonTextLoader launches it.
package app.feed

import kotlinx.coroutines.CoroutineScope

/** Kind 0 (the only one constructed): reports the click on story [id] for [query] (sendSearchClick). */
class FeedActionCoroutine(private val query: String, private val id: Int, unused: kotlin.coroutines.Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendSearchClick(query, id)
}
