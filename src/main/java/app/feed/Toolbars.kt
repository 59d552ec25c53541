// ScreenTopBar under the name TimedContentLambda calls it by (Toolbars.ToolbarWithTitle), callable from Java: the real
// composable's JVM name is mangled by its Color parameter. Default bits: 1 title, 2 background, 4 actions.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object Toolbars {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ToolbarWithTitle(title: String?, color: Long, content: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        val text = if ((default and 1) != 0 || title == null) "" else title
        val actions: @Composable () -> Unit = if ((default and 4) != 0 || content == null) ({}) else content as @Composable () -> Unit
        if ((default and 2) != 0) ScreenTopBar(text, actions = actions) else ScreenTopBar(text, Color(color.toULong()), actions)
    }
}
