/*
 * Maps a JSON key to a value chosen by kind: a flag for counts of at least 10, the integer keys
 * under "per", or a key-value pair.
 */
package app.news

import org.json.JSONObject

class JsonEntryMapper(private val json: JSONObject, private val kind: Int) : (String) -> Any? {
    override fun invoke(k: String): Any? = when (kind) {
        0 -> { val v = json.optInt(k); v >= 10 }
        1 -> {
            // A non-numeric key under "per" throws a NumberFormatException.
            json.optJSONObject(k)?.optJSONObject("per")?.keys()?.let { it.asSequence().map { ak -> ak.toInt() } }
                ?: emptySequence<Int>()
        }
        2 -> { val v = json.optInt(k); v >= 10 }
        3 -> json.optJSONObject(k)?.let { k to it }
        4 -> k to json.optDouble(k)
        5 -> k to json.optDouble(k)
        else -> k to json.optStringOrEmpty(k)
    }
}
