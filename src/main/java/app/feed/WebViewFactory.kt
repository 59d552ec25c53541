/*
 * Builds the app's WebView for a Compose factory: it themes the background, locks down settings,
 * publishes the view to webViewState and exposes a bridge object to page scripts. The bridge
 * bundles callbacks tied to the caller's state holders and host. Steps run in a fixed order: the
 * view is published and the bridge registered before onViewCreated runs, and the client is
 * attached last.
 */
package app.feed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.webkit.WebViewFeature
import app.news.UiCallback
import ui.WebViewCallback

class WebViewFactory(
    val isDark: Boolean,
    val isSepia: Boolean,
    val onViewCreated: (WebView) -> Unit,
    val webViewState: MutableState<WebView?>,
    val pageState: p0.x0_2,
    val bridgeHost: ScreenHost,
    val items: List<Any?>,
    val queryState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val timeState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val progressState: MutableState<Any?>,
    val titleState: MutableState<Any?>,
    val urlState: MutableState<Any?>,
    val clientState: MutableState<Any?>,
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        return WebView(ctx).also { wv ->
            wv.setBackgroundColor(
                if (isDark) 0xFF141414.toInt()
                else if (isSepia) 0xFFF7F1E3.toInt()
                else android.graphics.Color.WHITE,
            )
            wv.isVerticalScrollBarEnabled = false
            wv.isHapticFeedbackEnabled = false
            wv.setOnLongClickListener(WebViewLongClickListener())

            wv.settings.javaScriptEnabled = true
            wv.settings.allowFileAccess = false
            wv.settings.allowContentAccess = false
            wv.settings.domStorageEnabled = false
            // Pages loaded over HTTPS cannot pull in HTTP subresources.
            wv.settings.mixedContentMode =
                android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            wv.settings.setSupportMultipleWindows(false)
            wv.settings.javaScriptCanOpenWindowsAutomatically = false
            // Keeps page text at its own size regardless of the system font scale.
            wv.settings.textZoom = 100

            // The setter is only reached when the installed WebView reports support for this
            // feature.
            if (WebViewFeature.isFeatureSupported("SAFE_BROWSING_ENABLE")) {
                wv.settings.safeBrowsingEnabled = true
            }

            webViewState.value = wv

            val bridge = WebAppBridge(
                UiCallback(wv, 11, pageState),
                EmailListSender(wv, bridgeHost),
                FeedLambda(0, items),
                ConstantProvider(23),
                BridgeCallback(wv, queryState, 2),
                WebViewCallback(wv, 4, bridgeHost),
                BridgeCallback(wv, resultState, 3),
                BridgeCallback(wv, timeState, 4),
                BridgeCallback(wv, errorState, 5),
                BridgeCallback(wv, progressState, 0),
                WebViewCallback(wv, 3, titleState),
                BridgeCallback(wv, urlState, 1),
            )
            // Page scripts reach the bridge as window.RoaxApp.
            wv.addJavascriptInterface(bridge, "RoaxApp")

            onViewCreated(wv)

            // Set after onViewCreated, so this client replaces any client the callback installed;
            // clientState is cast without a check and must hold a (String) -> Unit.
            wv.webViewClient = AssetWebViewClient(clientState as MutableState<(String) -> Unit>)
        }
    }
}
