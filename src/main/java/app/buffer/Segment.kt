package app.buffer

import n9.l_2

/** Segments are linked into circular doubly-linked lists. */

class Segment {
    /** The byte array holding this segment's data, possibly shared with other segments. */
    val data: ByteArray

    /** The index of the first byte of `data` that holds data of this segment. */
    var pos: Int = 0
    /** The index of the first byte of `data` that does not hold data of this segment. */
    var limit: Int = 0

    /** True if other segments use the same byte array. */
    var shared: Boolean = false
    /** True if this segment owns its byte array and may write to it. */
    val owner: Boolean
    /** The next segment in the ring buffer. */
    var next: Segment? = null

    /** The previous segment in the ring buffer. */
    var prev: Segment? = null

    constructor() {
        // The fresh array is SIZE bytes and owned, so writeTo may write into it.
        data = ByteArray(8192)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        // A segment built over an existing array never owns it, so writeTo rejects it as a sink.
        owner = false
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    fun unlink(): Segment? {
        // A segment whose next is itself is the only element. The segment must be linked, or the
        // !! calls throw.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Appends `segment` after this segment in the circularly-linked list.  */
    fun insertAfter(segment: Segment) {
        segment.prev = this
        segment.next = next
        // This segment must already be linked; a lone segment has to point to itself first.
        next!!.prev = segment
        next = segment
    }

    /**
     * Returns a new segment that shares the underlying byte array with this. Adjusting `pos`
     * and `limit` are safe. Writing to a shared segment is unsafe as it may be writing to a
     * byte array shared by multiple segments.
     */
    fun sharedCopy(): Segment {
        // The original is marked as well, so neither copy is compacted by writeTo or recycled.
        shared = true
        return Segment(data, pos, limit, true)
    }

    /** Moves `byteCount` bytes from this segment to `sink`.  */
    fun writeTo(sink: Segment, byteCount: Int) {
        val sinkData = sink.data
        if (sink.owner) {
            val newLimit = sink.limit + byteCount
            // Data is shifted to the front when it won't fit. For example, pos 8000, limit 8100
            // and byteCount 100 give newLimit 8200; the data moves to 0..100, then the new bytes
            // go to 100..200.
            if (newLimit > Segment.Companion.SIZE) {
                // A shared array can't be compacted, because other segments read the same bytes.
                if (sink.shared) throw IllegalArgumentException()
                val sinkPos = sink.pos
                if (newLimit - sinkPos > Segment.Companion.SIZE) throw IllegalArgumentException()
                l_2.U(0, sinkPos, sink.limit, sinkData, sinkData)
                sink.limit -= sink.pos
                sink.pos = 0
            }
            l_2.U(sink.limit, pos, pos + byteCount, data, sinkData)
            sink.limit += byteCount
            // byteCount is not checked against limit - pos here.
            pos += byteCount
        } else {
            throw IllegalStateException("only owner can write")
        }
    }

    companion object {
        const val SIZE = 8192
    }
}
