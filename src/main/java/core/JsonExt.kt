// AppData's JSON readers as core callers import them (JsonExt is app.news.JsonUtils).
package core

import app.news.AppData
import org.json.JSONObject

typealias JsonExt = app.news.JsonUtils

fun JSONObject.optStringOrEmpty(key: String): String = AppData.optStringOrEmpty(this, key)
