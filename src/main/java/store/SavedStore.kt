// The saved stories that MainScreens hands to the navigation host.
package store

import app.news.Story
import kotlinx.coroutines.flow.MutableStateFlow

object SavedStore {
    val articles = MutableStateFlow<List<Story>>(emptyList())
}
