// The lazy-list key of a JSON list entry (ScreenContent3's lists and gift links), written from its callers.
package app.json

import org.json.JSONObject

/** An entry's "id" (kind 24 a reading list, 20 a gift link); an entry without one is keyed by its text. */
class JsonKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(entry: Any?): Any = (entry as JSONObject).opt("id")?.takeIf { it != JSONObject.NULL } ?: entry.toString()
}
