// Stand-in for okio's path parsing under the merged code's names: the path type, and the parser that
// reads a path from a buffer of UTF-8 text (okio's Buffer.toPath).
package unnamed

import okio.Path.Companion.toPath

typealias FsPath = okio.Path

object PathParser {
    /** The separator of the paths it parses. */
    @JvmField val SLASH: String = "/"

    /** Reads the buffer's text as a path, normalized when asked. */
    @JvmStatic
    fun parse(buffer: okio.Buffer, normalize: Boolean): FsPath = buffer.readUtf8().toPath(normalize)
}
