// Stand-in for Tink's AES-CMAC parameters and key (the MAC's key size, tag size and output variant; the key's bytes and the id its tags carry), as its proto serialization registers them.
package unnamed

import java.security.GeneralSecurityException

/** AES-CMAC parameters: a 16 or 32 byte key, a 10 to 16 byte tag, and the variant that prefixes the tags. */
data class AesCmacParameters(@JvmField val keySizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: KeyVariant) {
    init {
        if (keySizeBytes != 16 && keySizeBytes != 32) throw GeneralSecurityException("Invalid key size $keySizeBytes; only 128-bit and 256-bit AES keys are supported")
        if (tagSizeBytes < 10 || tagSizeBytes > 16) throw GeneralSecurityException("Invalid tag size $tagSizeBytes; only 10-16 bytes are supported")
    }

    companion object {
        @JvmStatic fun builder() = CmacSpecBuilder()
    }
}

/** An AES-CMAC key: its parameters, its key bytes and, for a prefixed variant, its id. */
class AesCmacKey(@JvmField val parameters: AesCmacParameters, keyBytes: ByteArray, @JvmField val idRequirement: Int?) {
    private val bytes = keyBytes.copyOf()

    init {
        if (bytes.size != parameters.keySizeBytes) throw GeneralSecurityException("Key size mismatch")
        if ((parameters.variant == KeyVariant.NO_PREFIX) != (idRequirement == null)) {
            throw GeneralSecurityException("idRequirement must be given exactly for a prefixed variant")
        }
    }

    fun keyBytes(): ByteArray = bytes.copyOf()
}
