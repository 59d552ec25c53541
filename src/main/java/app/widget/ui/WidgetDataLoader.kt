/*
 * Builds widget content from stored data: case 0 rebuilds the news widget from the JSON written by
 * saveWidgetData, and any other index loads the continue-reading entry for SurfaceContent.
 */
package app.widget.ui

import android.content.Context
import app.widget2.h0
import app.news.AppData
import news.Theme
import org.json.JSONObject

class WidgetDataLoader(private val caseIndex: Int) : h0() {
    override suspend fun b(context: Context) {
        when (caseIndex) {
            0 -> {
                val obj = try {
                    // A null string or unparsable JSON becomes an empty object, so breaking and
                    // latest are then read from an empty object and updated reads 0.
                    context.getSharedPreferences("roax_widget", Context.MODE_PRIVATE).getString("data", "{}")?.let(::JSONObject) ?: JSONObject()
                } catch (_: Exception) { JSONObject() }
                val widget = WidgetNews(
                    breaking = AppData.optObject(obj, "breaking")?.let { Theme.parseStory(it) },
                    latest = AppData.optObjectList(obj, "latest").map { Theme.parseStory(it) },
                    updated = obj.optLong("updated")
                )
                y5.r_2.C(x0.a_2(-1952656531, NewsWidgetContent(context, widget, 0, 0.toByte()), true))
            }
            else -> {
                val entry = AppData.loadContinueReading(context)
                y5.r_2.C(x0.a_2(-1146178451, SurfaceContent(context, entry, 0, 0.toByte()), true))
            }
        }
    }
}
