// Stand-in for Tink's HMAC parameters and the builders of the HMAC and AES-CMAC parameters (key size, tag size, hash, output
// variant), as the predefined MAC parameters build them, and the handler of a failure to build one (a bug in Tink).
package unnamed

import java.security.GeneralSecurityException

/** HMAC parameters: a key of at least 16 bytes, a tag of 10 bytes up to the hash's length, the hash and the output variant. */
class MacSpec private constructor(
    @JvmField val keySizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: KeyVariant,
    @JvmField val hashType: HashKind,
) {
    override fun equals(other: Any?) = other is MacSpec && other.keySizeBytes == keySizeBytes &&
        other.tagSizeBytes == tagSizeBytes && other.variant == variant && other.hashType == hashType

    override fun hashCode() = listOf(keySizeBytes, tagSizeBytes, variant, hashType).hashCode()

    override fun toString() = "HMAC Parameters (variant: $variant, hashType: $hashType, $tagSizeBytes-byte tags, and $keySizeBytes-byte key)"

    companion object {
        @JvmStatic fun builder() = MacSpecBuilder()

        internal fun create(keySizeBytes: Int?, tagSizeBytes: Int?, variant: KeyVariant?, hashType: HashKind?): MacSpec {
            if (keySizeBytes == null) throw GeneralSecurityException("key size is not set")
            if (tagSizeBytes == null) throw GeneralSecurityException("tag size is not set")
            if (hashType == null) throw GeneralSecurityException("hash type is not set")
            if (variant == null) throw GeneralSecurityException("variant is not set")
            if (keySizeBytes < 16) throw GeneralSecurityException("Invalid key size in bytes $keySizeBytes; must be at least 16 bytes")
            val maxTag = when (hashType) {
                HashKind.SHA1 -> 20
                HashKind.SHA224 -> 28
                HashKind.SHA256 -> 32
                HashKind.SHA384 -> 48
                HashKind.SHA512 -> 64
            }
            if (tagSizeBytes < 10 || tagSizeBytes > maxTag) {
                throw GeneralSecurityException("Invalid tag size in bytes $tagSizeBytes; must be 10 to $maxTag for $hashType")
            }
            return MacSpec(keySizeBytes, tagSizeBytes, variant, hashType)
        }
    }
}

/** Collects an HMAC's parameters; the variant is NO_PREFIX unless set. */
class MacSpecBuilder {
    @JvmField var keySizeBytes: Int? = null
    @JvmField var tagSizeBytes: Int? = null
    @JvmField var variant: KeyVariant? = KeyVariant.NO_PREFIX
    @JvmField var hashType: HashKind? = null

    fun build(): MacSpec = MacSpec.create(keySizeBytes, tagSizeBytes, variant, hashType)
}

/** Collects AES-CMAC parameters; the variant is NO_PREFIX unless set. */
class CmacSpecBuilder {
    private var keySizeBytes: Int? = null
    private var tagSizeBytes: Int? = null
    @JvmField var variant: KeyVariant? = KeyVariant.NO_PREFIX

    fun setKeySizeBytes(keySizeBytes: Int): CmacSpecBuilder {
        this.keySizeBytes = keySizeBytes
        return this
    }

    fun setTagSizeBytes(tagSizeBytes: Int): CmacSpecBuilder {
        this.tagSizeBytes = tagSizeBytes
        return this
    }

    fun build(): AesCmacParameters = AesCmacParameters(
        keySizeBytes ?: throw GeneralSecurityException("key size not set"),
        tagSizeBytes ?: throw GeneralSecurityException("tag size not set"),
        variant ?: throw GeneralSecurityException("variant not set"),
    )
}

/** A predefined parameter set that fails to build is a bug in Tink: it is raised unchecked. */
object InitErrors {
    @JvmStatic fun handle(e: Exception): Nothing = throw IllegalStateException("Tink bug: predefined parameters failed to build", e)
}
