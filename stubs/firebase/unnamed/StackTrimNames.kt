// Stand-in for Firebase Crashlytics' stack trace trimming strategies (the interface and the middle-out trimmer) and Remote Config's settings connection (the connection factory and the opened connection's streams).
package unnamed

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/** Trims a stack trace (g). */
interface mc7 {
    fun g(elements: Array<StackTraceElement>): Array<StackTraceElement>
}

/** The middle-out trimmer (kind 7): keeps the first and last halves of at most 1024 frames, dropping the middle. */
class p63(private val kind: Int) : mc7 {
    override fun g(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= MAX_FRAMES) return elements
        val head = MAX_FRAMES / 2
        val tail = MAX_FRAMES - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }

    private companion object {
        const val MAX_FRAMES = 1024
    }
}

/** Opens HTTP connections: a to a full URL, b to a path (taken as a URL). */
open class jh6 {
    open fun a(url: String): HttpURLConnection = URL(url).openConnection() as HttpURLConnection

    open fun b(path: String): HttpURLConnection = a(path)
}

/** An opened connection with its input (kind 0) or output (kind 1) stream; closing closes the stream and disconnects. */
class cg3(
    @JvmField val a: HttpURLConnection,
    @JvmField val b: InputStream?,
    @JvmField val c: OutputStream?,
    @JvmField val d: Int,
) : Closeable {
    override fun close() {
        try {
            b?.close()
            c?.close()
        } finally {
            a.disconnect()
        }
    }
}

/** Message text. */
object bu2 {
    /** [prefix] followed by [text]. */
    @JvmStatic
    fun p(prefix: String, text: String?): String = prefix + text
}

/** Message text: yr8.q(code, "HTTP ", ": ") gives "HTTP code: ". */
fun yr8.q(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
