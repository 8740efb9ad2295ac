// Stand-in for Okio's socket wrapper (okio 3.16's internal DefaultSocket; the served okio 3.6 has none) under the names
// SocketSink reads: the java.net.Socket and the bits that mark its output (1) and input (2) sides closed.
package unnamed

import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger

/** A java.net.Socket whose sink and source sides are closed one at a time; both closed closes the socket. */
class DefaultSocket(@JvmField val socket: Socket) {
    @JvmField
    val closeState = AtomicInteger()
}

/** Okio's range check, which the served okio keeps in a file class Java can't name. */
object OkioChecks {
    /** Throws when [byteCount] bytes from [offset] don't lie within [size]. */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
