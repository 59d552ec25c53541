// The app's composable singletons that WhatsNewFeatures and ViewerLambda name (R8 ComposableSingletons): each is one
// fixed slot lambda, a ScreenContentLambda4 kind that nothing else builds.
package app.feed

import androidx.compose.runtime.internal.composableLambdaInstance

object ScreenLambdas {
    /** UpdateReadyDialog's confirm button: kind 16, a TextButton running ActionLambda(18). */
    @JvmField val updateConfirm = composableLambdaInstance(-1043621533, false, ScreenContentLambda4(16))

    /** UpdateReadyDialog's title slot: kind 17, "An update is ready". */
    @JvmField val updateIcon = composableLambdaInstance(-1043621534, false, ScreenContentLambda4(17))

    /** The photo viewer's "image-close" IconButton: kind 5, the white Close icon. */
    @JvmField val closeIconContent = composableLambdaInstance(-1043621535, false, ScreenContentLambda4(5))

    /** ScreenContent's button labels: new recovery codes, turn off, and the submit of the code. */
    @JvmField val primaryLabel = composableLambdaInstance(-1043621537, false, CodeLabel("New codes"))
    @JvmField val secondaryLabel = composableLambdaInstance(-1043621538, false, CodeLabel("Turn off"))
    @JvmField val submitLabel = composableLambdaInstance(-1043621536, false, CodeLabel("Submit"))
}

/** A TextButton's content slot (RowScope receiver): the label in a Text. */
class CodeLabel(private val label: String) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {
    private val content: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text(label) }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
