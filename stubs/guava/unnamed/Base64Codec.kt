// Stand-in for Guava's base64 encodings (BaseEncoding): an alphabet and an optional padding character; decoding gives an empty array for text it can't read.
package unnamed

import java.util.Base64

class Base64Codec(@JvmField val alphabet: String, @JvmField val paddingChar: Char?) {
    private val urlSafe = alphabet.endsWith("-_")

    fun decode(text: String): ByteArray {
        val decoder = if (urlSafe) Base64.getUrlDecoder() else Base64.getDecoder()
        val body = if (paddingChar == null) text.trimEnd('=') else text
        return try {
            decoder.decode(body)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
    }
}

object Base64Codecs {
    private const val LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    @JvmField val standard = Base64Codec("$LETTERS+/", '=')
    @JvmField val urlSafe = Base64Codec("$LETTERS-_", '=')
}
