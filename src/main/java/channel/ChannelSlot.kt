package channel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * A suspended emission parked in [channel]'s buffer at [index]. Disposing it clears that
 * buffer slot, as long as the slot is still live and still holds this entry.
 */
internal class ChannelSlot(
    @JvmField val channel: BufferedFlow,
    @JvmField val index: Long,
    @JvmField val element: Any?,
    @JvmField val continuation: CancellableContinuation<Unit>
) : DisposableHandle {
    override fun dispose() {
        synchronized(channel) {
            // An index below head was already consumed, so there is nothing to clear.
            if (index < channel.head) return
            val buffer = channel.buffer!!
            // The mask assumes a power-of-two buffer size. After wrap-around, the slot may hold a
            // different entry.
            if (buffer[index.toInt() and buffer.size - 1] !== this) return
            setBufferAt(buffer, index, NO_VALUE)
            channel.cleanupTail()
        }
    }
}
