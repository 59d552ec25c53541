// R8 names in m0 (androidx.compose.material3.internal and a foundation tap-gesture lambda) that the decompiled code
// uses, joined to the real library through its public API.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package m0

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ProvideContentColorTextStyleKt (internal to material3), rebuilt from LocalContentColor and LocalTextStyle. */
object q_2 {
    /** ProvideContentColorTextStyle(contentColor, textStyle, content) with an explicit composer. */
    @JvmStatic fun a(contentColor: Long, textStyle: TextStyle, content: Any?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val mergedStyle = LocalTextStyle.current.merge(textStyle)
            CompositionLocalProvider(
                LocalContentColor provides Color(contentColor.toULong()),
                LocalTextStyle provides mergedStyle,
                content = content as @Composable () -> Unit,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** detectTapGestures' launched block: runs onPress(pressScope, down.position). */
fun m_2(
    onPress: Function3<*, *, *, *>,
    pressScope: Any?,
    down: PointerInputChange,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    (onPress as suspend (Any?, androidx.compose.ui.geometry.Offset) -> Unit)(pressScope, down.position)
}
