// AppData's JSON readers as app.api callers import them.
package app.api

import app.news.AppData
import org.json.JSONObject

fun JSONObject.optStringOrEmpty(key: String): String = AppData.optStringOrEmpty(this, key)

fun JSONObject.optObjectList(key: String): List<JSONObject> = AppData.optObjectList(this, key)
