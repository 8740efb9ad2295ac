// Stand-in for Okio's input stream source under the names the JSON reader builds it by: a Source reading a stream, honouring a timeout.
package unnamed

import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.source

typealias IoTimeout = okio.Timeout

/** Reads stream as an Okio source; timeout is checked before each read. */
class InputSource(private val stream: InputStream, private val timeout: okio.Timeout) : Source {
    private val source = stream.source()

    override fun read(sink: Buffer, byteCount: Long): Long {
        timeout.throwIfReached()
        return source.read(sink, byteCount)
    }

    override fun timeout(): okio.Timeout = timeout

    override fun close() = source.close()

    override fun toString() = "source($stream)"
}
