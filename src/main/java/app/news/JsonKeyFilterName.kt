// JsonKeyFilter: ScreenLambda's name for JsonEntryMapper used as a key filter (kind 0: the day's count for the key is at least 10).
package app.news

import org.json.JSONObject

/** JsonEntryMapper(json, kind) as the (String) -> Boolean that Sequence.filter takes. */
fun JsonKeyFilter(json: JSONObject, kind: Int): (String) -> Boolean {
    val mapper = JsonEntryMapper(json, kind)
    return { key -> mapper(key) == true }
}
