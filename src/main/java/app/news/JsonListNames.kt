// AuthSuspendAction imports app.news.toObjectList and calls it with the array as argument; it hands on to AppData.
package app.news

import org.json.JSONArray
import org.json.JSONObject

fun toObjectList(array: JSONArray?): List<JSONObject> = AppData.toObjectList(array)
