package app.news

import org.json.JSONObject

/**
 * A failed API call: the HTTP [status] (0 when no answer arrived at all), the server's error
 * [code] ("" when it sent none), a message fit to show, and the error's "data" object ([body]),
 * which carries per-field errors for forms.
 */
class ApiException(
    val status: Int,
    val code: String,
    message: String,
    val body: JSONObject?,
) : Exception(message) {

    val statusCode: Int get() = status

    /** The text to show the reader. */
    val displayMessage: String get() = message.orEmpty()
    val detail: String get() = displayMessage

    /** No HTTP answer arrived (ContentLoader throws these with status 0 and code "offline"). */
    val isNetworkError: Boolean get() = status == 0

    /** No answer, or a gateway that couldn't reach the site: a cached copy is the best we have. */
    val isLikelyOffline: Boolean get() = isNetworkError || status == 502 || status == 503 || status == 504

    /** Worth trying again later: no answer, a timeout, too many requests, or a server error. */
    val retryable: Boolean get() = isNetworkError || status == 408 || status == 429 || status >= 500

    /** Further calls in a batch would fail the same way: the connection is gone or the server asks us to slow down. */
    fun isFatal(): Boolean = isNetworkError || status == 429
}
