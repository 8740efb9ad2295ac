// Stand-in for kotlinx.serialization's JSON stream byte-array pool under the merged code's names: buffers released after a stream is done are kept for reuse while the pool stays small.
package unnamed

import java.nio.ByteBuffer

/** Holds the buffer a stream wrote through. */
class BufferHolder(@JvmField val buffer: ByteBuffer)

/** The pooled arrays and their total size (in chars, two bytes each). */
object ByteArrayPool {
    @JvmField var totalSize: Int = 0
    @JvmField val arrays = ArrayDeque<ByteArray>()
}

object PoolLimits {
    const val MAX_POOL_SIZE: Int = 2 * 1024 * 1024
}
