/*
 * Requests the history comparison of one app between two ItemPair versions and returns the answer
 * as its own result. Each invoke builds a fresh instance, so state starts at 0 every time. state
 * is set to 1 before the request, so a resumption only passes the delivered value through.
 */
package app.feed

import app.news.ApiClient

class HistoryCompareCoroutine(val appId: Int, val fromVersion: ItemPair, val toVersion: ItemPair, completion: q9.c_2?) : s9.i_2(1, completion), Function1<Any?, Any?> {
    var state: Int = 0

    override fun invoke(p1: Any?): Any? {
        return HistoryCompareCoroutine(appId, fromVersion, toVersion, p1 as q9.c_2).j(m9.o_2.a)
    }

    override fun j(o: Any?): Any? {
        val suspended = r9.a_2.COROUTINE_SUSPENDED
        val label = state
        return if (label != 0) {
            if (label == 1) {
                s1.c_2.Q(o)
                o
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            s1.c_2.Q(o)
            val api = ApiClient
            // For example, appId 7 gives "roax/v1/app/history/7/compare"; only the versionId of
            // each ItemPair goes into the "from" and "to" query entries.
            val path = "roax/v1/app/history/" + appId + "/compare"
            val from = m9.g_2("from", Integer(fromVersion.versionId))
            val to = m9.g_2("to", Integer(toVersion.versionId))
            val pairs = arrayOf(from, to)
            @Suppress("UNCHECKED_CAST") val query = n9.y_2.M(pairs) as Map<String, Any?>
            state = 1
            val result = api.request(path, query, true, this)
            if (result === suspended) {
                return suspended
            }
            result
        }
    }
}
