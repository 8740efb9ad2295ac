// Stand-in for Tink's keyset handling (renamed): the Android keyset manager's options, the keyset manager, the keyset message and its handle, and the JCE engine factory's parts.
package unnamed

import java.security.Provider

/** The Android keyset manager's options: the context, the keyset's name and preferences file, and its keyset manager. */
class KeysetOptions(
    @JvmField val context: Any?,
    @JvmField val keysetName: Any?,
    @JvmField val prefFileName: Any?,
    @JvmField val manager: Any?,
)

/** A keyset message: its primary key's id and its keys. */
class KeysetProto(@JvmField val primaryKeyId: Int, @JvmField val keys: List<Any?>)

/** Builds a keyset message. */
class KeysetProtoBuilder {
    @JvmField
    var primaryKeyId = 0

    @JvmField
    val keys = ArrayList<Any?>()

    fun build(): KeysetProto = KeysetProto(primaryKeyId, ArrayList(keys))
}

/** Edits a keyset (Tink's KeysetManager) through its message builder. */
class KeysetEditor(@JvmField val keysetBuilder: KeysetProtoBuilder)

/** A keyset as the primitives use it (Tink's KeysetHandle). */
class KeysetHolder private constructor(@JvmField val keyset: KeysetProto) {
    companion object {
        @JvmStatic
        fun fromKeyset(keyset: KeysetProto): KeysetHolder {
            if (keyset.keys.isEmpty()) throw java.security.GeneralSecurityException("empty keyset")
            return KeysetHolder(keyset)
        }
    }
}

/** Gives a JCE engine (Cipher, Mac, ...) for an algorithm. */
interface EngineSource {
    fun getEngine(s: String): Any?
}

/** Makes a JCE engine for an algorithm, from a provider or the default one (null). */
fun interface EngineCreator {
    fun create(algorithm: String, provider: Provider?): Any
}
