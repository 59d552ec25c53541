/*
 * Reads widget state from shared preferences and hands it to content builders: case 0 loads the
 * single headline line, and any other index loads the saved-story list. Parse failures fall back
 * to a null line or an empty list instead of throwing.
 */
package app.widget.ui

import android.content.Context
import app.widget2.h0
import app.news.Mini
import news.SessionStore
import org.json.JSONArray
import org.json.JSONObject

class SurfaceLoader(private val caseIndex: Int) : h0() {
    override suspend fun b(context: Context) {
        when (caseIndex) {
            0 -> {
                val line = try {
                    val raw = context.getSharedPreferences("roax_widget", Context.MODE_PRIVATE).getString("line", "") ?: ""
                    // A missing key yields the empty default, and JSONObject of an empty string
                    // throws, so the catch turns that case into a null line.
                    val o = JSONObject(raw)
                    val parsed = WidgetViews.parseLine(o)
                    if (parsed != null) parsed.copy(updated = o.optLong("updated")) else null
                } catch (_: Exception) { null }
                y5.r_2.C(x0.a_2(-361579701, LineContent(context, line, 0, 0.toByte()), true))
            }
            else -> {
                val items = if (SessionStore.getToken() != null) {
                    try {
                        JSONArray(context.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE).getString("saved", "[]")).let { arr ->
                            (0 until arr.length()).mapNotNull { i ->
                                arr.optJSONObject(i)?.takeIf { it.optInt("id") > 0 }?.let {
                                    Mini(it.optInt("id"), it.optString("title"), it.optString("kicker"), it.optString("url"), it.optInt("p"))
                                }
                            }
                        }
                    } catch (_: Exception) { emptyList() }
                } else emptyList()
                val isLoggedIn = SessionStore.getToken() != null
                y5.r_2.C(x0.a_2(1954679595, SurfaceListContent(context, items, isLoggedIn, 1, 0.toByte()), true))
            }
        }
    }
}
