// The reading history that MainScreens hands to the navigation host.
package store

import app.news.Story
import kotlinx.coroutines.flow.MutableStateFlow

object HistoryStore {
    val entries = MutableStateFlow<List<Story>>(emptyList())
}
