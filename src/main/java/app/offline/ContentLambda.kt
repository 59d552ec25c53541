/*
 * Captures every argument of one ContentRenderer call so Compose can invoke it again later as a
 * two-argument (Composer, Int) lambda.
 */
package app.offline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val label: AnnotatedString,
    val modifier: Modifier,
    val message: TextStyle,
    val channelName: (Any?) -> Unit,
    val screen: Int,
    val offline: Boolean,
    val isFetching: Int,
    val tapped: Int,
    val viewModel: Map<*, *>,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    /**
     * Ignores the incoming changed value. It ORs the stored changedFlags with 1 and passes them
     * through updateChangedFlags, so every replay sets the low bit and is marked as forced.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ContentRenderer(
            label,
            modifier,
            message,
            channelName,
            screen,
            offline,
            isFetching,
            tapped,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
