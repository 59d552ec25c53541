/*
 * Turns values reported from page script into results for the UI, with kind choosing how each
 * value is handled. JSON payloads are parsed and bounded here. Each result is then wrapped in a
 * runnable together with results and posted to the WebView, so the follow-up runs on the main
 * thread rather than on the thread that called invoke.
 */
package app.feed

import android.webkit.WebView
import app.util.StateRunnable
import kotlin.math.min
import org.json.JSONArray

class BridgeCallback(
    val webView: WebView,
    val results: p0.u0_2<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a String for kinds 0, 2 and 4 and an Int for every other kind; otherwise the
        // cast throws.
        when (kind) {
            0 -> {
                val str = p1 as String
                // At most the first 10 elements are read, and a non-numeric element becomes -1.0.
                // Malformed JSON yields an empty list instead of an exception.
                val list: List<Float> = try {
                    val jSONArray = JSONArray(str)
                    (0 until min(jSONArray.length(), 10)).map { index ->
                        jSONArray.optDouble(index, -1.0).toFloat()
                    }
                } catch (_: Exception) {
                    emptyList()
                }
                webView.post(InvokeRunnable(results, list, 0))
            }

            1 -> {
                val intValue = p1 as Int
                webView.post(DeferredCallbackRunnable(results, intValue, 2))
            }

            2 -> {
                val str2 = p1 as String
                webView.post(StateRunnable(results, 16, str2))
            }

            3 -> {
                val intValue2 = p1 as Int
                webView.post(DeferredCallbackRunnable(results, intValue2, 1))
            }

            4 -> {
                val str3 = p1 as String
                val list2: List<Pair<String, Float>> = try {
                    val jSONArray2 = JSONArray(str3)
                    val destination2 = ArrayList<Pair<String, Float>>()
                    // The cap of 40 counts raw elements, so each skipped entry lowers the number
                    // kept.
                    for (index in 0 until min(jSONArray2.length(), 40)) {
                        val optJSONObject = jSONArray2.optJSONObject(index)
                        var entry: Pair<String, Float>? = null
                        if (optJSONObject != null) {
                            // The text is trimmed and cut to 140 characters, so {"t":" Intro
                            // ","y":120} becomes ("Intro", 120f). An entry with no "y" gets -1 and
                            // is dropped below.
                            val text = optJSONObject.optString("t").trim().take(140)
                            val candidate = if (text.isNotEmpty()) {
                                Pair(text, optJSONObject.optDouble("y", -1.0).toFloat())
                            } else {
                                null
                            }
                            // Entries without a valid vertical position are skipped
                            if (candidate != null && candidate.second >= 0.0f) {
                                entry = candidate
                            }
                        }
                        if (entry != null) {
                            destination2.add(entry)
                        }
                    }
                    destination2
                } catch (_: Exception) {
                    emptyList()
                }
                webView.post(InvokeRunnable(results, list2, 1))
            }

            else -> {
                val intValue3 = p1 as Int
                webView.post(DeferredCallbackRunnable(results, intValue3, 0))
            }
        }
    }

}
