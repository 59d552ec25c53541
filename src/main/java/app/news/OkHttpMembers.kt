// R8 member names of okhttp3/okio (okhttp 4.12, okio 3.9) that ContentLoader.kt and UiLambda.kt use, joined to the
// real library; kept in this package so that they resolve without imports, past the same-named p0/g1 extensions
// those files import. Also the app names ContentLoader.kt reads under other names.
package app.news

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.MutableState
import app.feed.FeedContent
import java.io.InputStream
import java.nio.charset.Charset
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource

internal fun OkHttpClient.b(request: Request): Call = newCall(request)
internal fun Call.e(): Response = execute()

internal val Response.i: Int get() = code
internal val Response.l: ResponseBody? get() = body
internal val Response.m: Response? get() = networkResponse
internal fun Response.d(): Boolean = isSuccessful

internal fun ResponseBody.i(): BufferedSource = source()
internal fun ResponseBody.d(): MediaType? = contentType()
internal fun ResponseBody.c(): Long = contentLength()
internal fun MediaType.a(default: Charset): Charset? = charset(default)
internal fun BufferedSource.Q(charset: Charset): String = readString(charset)
internal fun BufferedSource.R(): InputStream = inputStream()

internal fun Request.Builder.p(url: String): Request.Builder = url(url)
internal fun Request.Builder.h(cacheControl: CacheControl): Request.Builder = cacheControl(cacheControl)
internal fun Request.Builder.g(): Request = build()
internal val CacheControl.Companion.n: CacheControl get() = CacheControl.FORCE_NETWORK

/**
 * HttpUrl.Builder.parse$okhttp(base, input): [input] resolved against [base] (or absolute when base is null) fills
 * this builder; throws IllegalArgumentException when it is not a valid http(s) URL. The internal parser is not
 * callable from here, so the parsed URL's parts are copied in through the public setters.
 */
internal fun HttpUrl.Builder.parse(base: HttpUrl?, input: String): HttpUrl.Builder {
    val url = if (base == null) input.toHttpUrl() else base.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input")
    return scheme(url.scheme).encodedUsername(url.encodedUsername).encodedPassword(url.encodedPassword)
        .host(url.host).port(url.port).encodedPath(url.encodedPath)
        .encodedQuery(url.encodedQuery).encodedFragment(url.encodedFragment)
}
internal fun HttpUrl.Builder.d(base: HttpUrl?, input: String): HttpUrl.Builder = parse(base, input)
internal fun HttpUrl.Builder.b(): HttpUrl = build()
internal val HttpUrl.d: String get() = host
internal fun HttpUrl.b(): String = encodedPath
internal val HttpUrl.text: String get() = toString()

/** The story's body HTML (countWords reads it as content). */
internal val Article.content: String get() = html

/** When the home feed started loading (ms); 0 until set, so nothing is reported before. */
private var feedStartedAt = 0L
internal var FeedContent.startedAt: Long
    get() = feedStartedAt
    set(value) { feedStartedAt = value }

/** UiLambda kind 4's value holder: a MutableState set to the picked value. */
internal fun <T> MutableState<T>.set(value: T) { this.value = value }

/** UiLambda kind 9: the layer's alpha follows the state's value. */
internal fun GraphicsLayerScope.setLayerValue(value: Float) { alpha = value }
