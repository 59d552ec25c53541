package app.buffer

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments, necessary to avoid GC churn and zero-fill.
 * This pool is a thread-safe static singleton.
 */
object SegmentPool {
    /** The maximum number of bytes to pool. */
    @JvmField
    val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** Buckets, each holding a singly-linked list of segments.  */
    private val segmentPool: Array<AtomicReference<Segment?>>?
    private val bucketCount: Int
    @JvmStatic
    val emptySegment = Segment(ByteArray(0), 0, 0, false)

    @JvmStatic
    fun take(): Segment {
        // bucketCount is a power of two, so the mask gives 0..bucketCount-1.
        val bucketIndex = Thread.currentThread().id and (bucketCount - 1).toLong()
        val bucket: AtomicReference<Segment?> = segmentPool!![bucketIndex.toInt()]
        // Swapping in emptySegment claims the bucket. A concurrent take allocates instead, and a
        // concurrent recycle drops its segment.
        val first: Segment? = bucket.getAndSet(emptySegment)
        return if (first === emptySegment) {
            Segment()
        } else if (first == null) {
            bucket.set(null) // Return the segment we took to the empty state.
            Segment()
        } else {
            bucket.set(first.next)
            first.next = null
            // The head's limit held the bucket's byte total, so it is reset before being handed
            // out.
            first.limit = 0
            first
        }
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        // Only unlinked segments are accepted; otherwise IllegalArgumentException is thrown.
        require(!(segment.next != null || segment.prev != null))
        if (segment.shared) return  // This segment cannot be recycled.
        val bucketIndex = Thread.currentThread().id and (bucketCount - 1).toLong()
        val bucket: AtomicReference<Segment?> = segmentPool!![bucketIndex.toInt()]
        val first: Segment? = bucket.getAndSet(emptySegment)
        if (first === emptySegment) return  // A take() is currently in progress.
        val firstLimit = first?.limit ?: 0
        if (firstLimit >= MAX_SIZE) {
            bucket.set(first) // Return first to the bucket.
            return  // Pool is full.
        }
        segment.next = first
        segment.pos = 0
        // The head's limit records the bytes pooled, e.g. two segments make 16384. Eight segments
        // reach MAX_SIZE.
        segment.limit = firstLimit + 8192
        bucket.set(segment)
    }

    init {
        // For example, 4 processors give highestOneBit(7) = 4, and 6 give 8.
        bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
        segmentPool = Array(bucketCount) { AtomicReference() }
    }
}
