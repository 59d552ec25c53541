// JsonUtils as its callers name it: the JSON helpers of AppData under the names the decompiled code uses.
package app.news

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    /** The string under [key]; "" when missing or null. */
    @JvmStatic fun text(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
    @JvmStatic fun string(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
    @JvmStatic fun getString(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
    @JvmStatic fun nameOf(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
    @JvmStatic fun optText(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
    @JvmStatic fun optString(json: JSONObject?, key: String): String = AppData.optString(json, key)
    @JvmStatic fun optStringOrNull(json: JSONObject?, key: String): String? = AppData.optStringOrNull(json, key)
    @JvmStatic fun getObject(json: JSONObject?, key: String): JSONObject? = AppData.optObject(json, key)
    /** The objects of the array under [key]; empty when missing. */
    @JvmStatic fun getList(json: JSONObject?, key: String): List<JSONObject> = AppData.optObjectList(json, key)
    @JvmStatic fun objectsAt(json: JSONObject?, key: String): List<JSONObject> = AppData.optObjectList(json, key)
    @JvmStatic fun arrayObjects(array: JSONArray?): List<JSONObject> = AppData.toObjectList(array)
    @JvmStatic fun objects(array: JSONArray?): List<JSONObject> = AppData.toObjectList(array)
}
