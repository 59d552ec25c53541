// MainScreensKt as the decompiled callers name it: MainScreensKt.kt's members (its file class is MainScreensKtKt) under the names they use.
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.feed.BrandHeader as brandHeader
import app.feed.LocalHeroHost as localHeroHost
import app.feed.LocalNewsViewModel as localNewsViewModel

object MainScreensKt {
    @JvmField
    val LocalNewsViewModel: ProvidableCompositionLocal<AppNavigator> = localNewsViewModel

    /** The SharedTransitionLayout scope that heroElement animates in (MainNavHost provides it). */
    @JvmField
    val LocalSharedTransitionScope: ProvidableCompositionLocal<SharedTransitionScope?> = localHeroHost

    /** Each route's screen: HeroScope under the name the route bodies call (Java hands in ComposableLambda, whose result is Any?). */
    @JvmStatic
    @Composable
    fun HeroOverlay(animatedScope: AnimatedVisibilityScope, fillSize: Boolean = false, content: @Composable () -> Any?) {
        HeroScope(animatedScope, fillSize) { content() }
    }

    @JvmStatic
    @Composable
    fun BrandHeader(endContent: @Composable () -> Unit = {}, startContent: @Composable () -> Unit = {}) {
        brandHeader(endContent, startContent)
    }

    @JvmStatic
    fun encodeUrlParam(s: String): String = urlEncode(s)
}

/** Form-encodes a route parameter (regex.DispatchAction imports it from here). */
fun encodeUrlParam(s: String): String = urlEncode(s)
