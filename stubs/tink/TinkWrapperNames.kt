// Stand-in for Tink's AES parameters, their variant, and the key-format source that a parameters wrapper describes.
package unnamed

/** How an AES key's output is prefixed. */
enum class AesVariant { TINK, CRUNCHY, NO_PREFIX }

/** An AES key's size in bytes and its variant. */
data class AesParameters(val keySizeBytes: Int, val variant: AesVariant)

/** A key format that can describe itself. */
interface ComponentSource {
    fun describe(): Any?
}

/** Descriptions of key formats. */
object Descriptions {
    @JvmStatic
    fun of(description: Any?): String = description.toString()
}
