/*
 * Keeps a newest-first chain of entries linked through b. It skips repeated entries and replaces
 * the head when a.f matches. Once the summed lengths pass 100,000, it drops the oldest entry.
 */
package app.offline

import g6.l_2
import p2.y_2

class TextHistory {
    var append: l_2? = null
    var totalLength = 0
    var lastSeen: Long? = null
    var dirty = false
    var tail: l_2? = null

    fun addEntry(c: y_2) {
        dirty = false
        if (c == append?.c) return
        if (c.a.f == (append?.c as y_2?)?.a?.f) {
            append?.c = c
            return
        }
        append = l_2(append, 2, c); tail = null
        totalLength += c.a.f.length
        // Once the stored text exceeds the limit, the oldest entry is dropped
        if (totalLength > 100_000) {
            var s = append
            if (s?.b != null) {
                // Stops at the second-to-last node so its b link can be cut, which removes exactly
                // one oldest entry per call.
                while ((s?.b as l_2?)?.b != null) s = s?.b as l_2?
                totalLength -= ((s?.b as l_2?)?.c as y_2?)?.a?.f?.length ?: 0
                s?.b = null
            }
        }
    }
}
