package app.feed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.webkit.WebViewFeature
import app.news.UiCallback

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
            wv.setOnLongClickListener(LongPressBlocker())

            wv.settings.javaScriptEnabled = true
            wv.settings.allowFileAccess = false
            wv.settings.allowContentAccess = false
            wv.settings.domStorageEnabled = false
            wv.settings.mixedContentMode =
                android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            wv.settings.setSupportMultipleWindows(false)
            wv.settings.javaScriptCanOpenWindowsAutomatically = false
            // Fixed at 100 so page text keeps its CSS size whatever the system font scale is.
            wv.settings.textZoom = 100

            // Turned on only when the installed WebView reports support for the feature.
            if (WebViewFeature.isFeatureSupported("SAFE_BROWSING_ENABLE")) {
                wv.settings.safeBrowsingEnabled = true
            }

            // Published before the bridge and client are attached, so the state already holds this
            // view when onViewCreated runs.
            webViewState.value = wv

            val bridge = WebAppBridge(
                onOpenDeeplink = UiCallback(wv, 11, pageState),
                onNavigate = WebViewLoader(wv, bridgeHost),
                onProvidePage = ListProvider(0, items),
                onProvideFilterType = ConstantProvider(23),
                onSearchStories = BridgeCallback(wv, queryState, 2),
                onToast = WebViewCallback(wv, 4, bridgeHost),
                onNoContent = BridgeCallback(wv, resultState, 3),
                onHapticFeedback = BridgeCallback(wv, timeState, 4),
                onLog = BridgeCallback(wv, errorState, 5),
                onSetLoading = BridgeCallback(wv, progressState, 0),
                onSetPageTitle = WebViewCallback(wv, 3, titleState),
                onNavigateExternal = BridgeCallback(wv, urlState, 1),
            )
            // Scripts in pages loaded in this view reach the bridge under the global name
            // "RoaxApp".
            wv.addJavascriptInterface(bridge, "RoaxApp")

            onViewCreated(wv)

            // Assigned after onViewCreated, so any client set there is replaced by this one.
            wv.webViewClient = AppWebViewClient(clientState)
        }
    }
}
