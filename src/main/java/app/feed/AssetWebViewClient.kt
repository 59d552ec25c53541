/*
 * Serves WebView subresources from local files and hands main-frame navigations to a callback.
 * shouldInterceptRequest looks for a prefetched copy of the URL first and falls back to
 * searchSuggest only for static assets. On any miss or error it returns null, so the WebView loads
 * the resource from the network itself.
 */
package app.feed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File
import java.io.FileInputStream
import java.util.regex.Pattern
import app.news.AssetPrefetcher
import app.news.ApiClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class AssetWebViewClient(
    val onNavigate: p0.u0_2<(String) -> Unit>,
) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, req: WebResourceRequest): WebResourceResponse? {
        if (req.method != "GET") return null
        val url = req.url.toString()
        val path = req.url.path.orEmpty()
        // The extension test runs on the path only, so "/img/a.PNG?v=3" still matches,
        // case-insensitively. Scripts count as assets only when they sit under the theme folder of
        // ApiClient.baseUrl.
        val isAsset = Pattern.compile(
            "\\.(jpe?g|png|webp|gif|avif|svg|css|woff2?|ttf|otf)$",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        ).matcher(path).find()
                || (path.endsWith(".js") && url.startsWith(
            ApiClient.baseUrl + "/wp-content/themes/"
        ))
        // runBlocking holds the request thread until searchSuggest returns. For non-assets this
        // lookup is skipped, so a cache miss goes straight to the network.
        val file = AssetPrefetcher.findCachedFile(url)
            ?: if (isAsset) runBlocking(
                EmptyCoroutineContext) { searchSuggest(0, url) } as File? else null
        if (file == null) return null
        return try {
            val mime = AssetPrefetcher.mimeTypeFor(file, url)
            WebResourceResponse(
                mime, if (mime.startsWith("text/")) "utf-8" else null, FileInputStream(file)
            ).apply {
                responseHeaders = mapOf(
                    Pair("Access-Control-Allow-Origin", "*"),
                    Pair("Cache-Control", "max-age=31536000")
                )
            }
        } catch (_: Exception) {
            // Opening the stream can fail if the file vanished after the lookup; returning null
            // then falls back to the network.
            null
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean {
        // Subframe loads stay with the WebView. For a main-frame load, returning true after the
        // callback cancels the WebView's own load.
        if (!req.isForMainFrame) return false
        onNavigate.value.invoke(req.url.toString())
        return true
    }
}
