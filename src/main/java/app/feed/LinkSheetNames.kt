// The names the link preview sheet (StoryContentLambda kind 1) reads of a Story and the sheet's two buttons.
package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.news.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The source row's name: the story's section (its kicker). */
val Story.sourceName: String get() = kicker
/** The source row's icon: site stories carry none. */
val Story.sourceIcon: String? get() = null
/** The members' badge beside the source. */
val Story.showBadge: Boolean get() = exclusive
val Story.publishedAt: String get() = date
val Story.readMinutes: Int get() = minutes

/** "Read story": hides the sheet, then closes it and opens the linked story. */
@OptIn(ExperimentalMaterial3Api::class)
class PromoLambda(
    val navigator: AppNavigator, val story: Story, val scope: CoroutineScope, val sheetState: SheetState,
    val onDismiss: () -> Unit, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            onDismiss()
            navigator.openStory(story)
        }
    }
}

/** "Keep reading here": hides the sheet, then closes it. */
@OptIn(ExperimentalMaterial3Api::class)
class PromoLambda2(val scope: CoroutineScope, val sheetState: SheetState, val onDismiss: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
}
