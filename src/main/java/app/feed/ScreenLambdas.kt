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
}
