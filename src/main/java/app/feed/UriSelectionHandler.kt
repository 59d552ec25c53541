/*
 * Serves as the callback for a picker of several uris: a non-empty selection sets importing to
 * true and launches importUris in the given scope, passing along the folder id, items, uris,
 * navigator and the importing state.
 */
package app.feed

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts importing the picked uris and marks the import as running. */
internal class UriSelectionHandler(
    private val scope: CoroutineScope,
    private val importing: MutableState<Boolean>,
    private val folderId: Int,
    private val items: List<Any?>,
    private val navigator: AppNavigator,
) : (List<Uri>) -> Unit {

    override fun invoke(uris: List<Uri>) {
        // An empty selection does nothing, leaving the importing flag unchanged.
        if (uris.isNotEmpty()) {
            importing.value = true
            scope.launch { importUris(folderId, items, uris, navigator, importing) }
        }
    }
}
