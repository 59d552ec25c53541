// MoreMenuAction: the story "more" menu's open (kind 0, the button) and dismiss (kind 1) clicks of ArticleScreenContent.
package app.feed

import androidx.compose.runtime.MutableState

class MoreMenuAction(private val menuOpen: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menuOpen.value = kind == 0
    }
}
