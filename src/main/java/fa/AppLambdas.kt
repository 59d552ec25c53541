// The app's R8-merged one-argument lambdas in package fa (list keys and a no-op callback), written from their callers.
package fa

import org.json.JSONObject

/**
 * 12: the no-op that PlaybackController.listenCallback starts with (ControllerReady resets it to the same).
 * 22, 23, 26, 27: lazy-list keys of ListScreenContent's account entries, newsletters, authors and topics;
 * a prefix per list keeps keys distinct where two lists share one column.
 */
class o_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        12 -> Unit
        22 -> "e-" + idOf(it as JSONObject, "id")
        23 -> "n-" + idOf(it as JSONObject, "list")
        26 -> "a-" + idOf(it as JSONObject, "id")
        27 -> "t-" + idOf(it as JSONObject, "slug")
        else -> it
    }

    private fun idOf(item: JSONObject, field: String): String = item.optString(field).ifEmpty { item.toString() }
}
