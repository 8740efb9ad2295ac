// Stand-in name: the merged code's ByteCodec is Kotlin's own Base64 (kotlin.io.encoding); DEFAULT is
// its default alphabet and decode(codec, text) its decode of a whole text.
package unnamed

import kotlin.io.encoding.Base64

object ByteCodec {
    @JvmField
    val DEFAULT: Base64 = Base64.Default

    @JvmStatic
    fun decode(codec: Base64, source: CharSequence): ByteArray = codec.decode(source)
}
