// The search page load of androidx.lifecycle.k0_2 kind 11: LoadTask(query, page, options, null) is the
// withContext block that runs searchAction and hands back its page as a LoadResult (LoadState.content is the page).
package app.feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias LoadOptions = SortFilter

class LoadTask(private val query: String?, private val page: Int, private val options: LoadOptions, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = screens.LoadedState(searchAction(query ?: "", page, options))
}

