// Pieces ui.WebViewCallback calls unqualified: a titled section block and the keyed effect, run with the caller's composer.
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.StoryComponents
import app.feed.runWith

typealias StoryLoader = app.feed.StoryLoader

/** A section title over its content (kind 0). */
@Suppress("UNCHECKED_CAST")
fun SectionBlock(title: String, content: Any, composer: Composer, changed: Int) = runWith(composer) {
    Column {
        StoryComponents.sectionHeader(title, StoryComponents.horizontalPadding(Modifier))
        (content as @Composable () -> Unit)()
    }
}

/** app.feed.rememberKeyedEffect with the keys as an array and the suspend block as its lowered Function1 (kind 8). */
@Suppress("UNCHECKED_CAST")
fun rememberKeyedEffect(keys: Array<Any?>, block: Function1<*, *>, composer: Composer, changed: Int) = runWith(composer) {
    app.feed.rememberKeyedEffect(*keys, block = block as suspend () -> Unit)
}
