// Null-safe string read from a JSON object, as LinkPreviewDialog uses it.
package store

import org.json.JSONObject

/** The value of key as a string, or null when it is missing or JSON null. */
fun jsonString(obj: JSONObject, key: String): String? = if (obj.isNull(key)) null else obj.optString(key)
