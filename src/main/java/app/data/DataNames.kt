// The JSON readers and the price text as app.data callers import them: AppData's helpers, and formatPrice written from its callers.
package app.data

import app.news.AppData
import java.util.Locale
import org.json.JSONObject

typealias JsonFields = app.news.JsonUtils

/** A screen's loaded data and its reload, as the list screens (ListScreenContent) name it. */
typealias ScreenData = g6.AccountState

fun JSONObject.optStringOrEmpty(key: String): String = AppData.optStringOrEmpty(this, key)

fun JSONObject.optObject(key: String): JSONObject? = optJSONObject(key)

fun JSONObject.optObjectList(key: String): List<JSONObject> = AppData.optObjectList(this, key)

/** A price in cents as dollars, in US format: 4900 gives "$49", 4950 gives "$49.50". */
fun formatPrice(cents: Int): String =
    if (cents % 100 == 0) "$" + cents / 100 else String.format(Locale.US, "$%.2f", cents / 100.0)

/** The "allow screen capture" flag as DialogWindowEffect names it: CaptureState's, which keeps FLAG_SECURE off while true. */
object ScreenReaderEnabled {
    val enabledFlow: kotlinx.coroutines.flow.StateFlow<Boolean> get() = app.news.CaptureState.captureOkFlow
}

/** The object under [key], or null when it is missing or not an object. */
fun JSONObject.objectOrNull(key: String): JSONObject? = optJSONObject(key)

/** The string under [key], or null when it is missing or JSON null. */
fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else optString(key)

/** The sign-in state as ActionComposables' topics screen reads it (SessionStore's flow). */
object Session {
    val signedIn: kotlinx.coroutines.flow.StateFlow<Boolean> get() = app.news.SessionStore.sessionActiveState
}
