// Stand-in for Tink's AES-CTR-HMAC AEAD parameters and key, the hash types (parameters' and protobuf's), and the registry entries' other names.
package unnamed

/** The HMAC's hash function, as AES-CTR-HMAC parameters name it. */
enum class HashKind { SHA1, SHA224, SHA256, SHA384, SHA512 }

/** An AEAD key's output prefix: the AES variant's three. */
typealias AeadVariant = AesVariant

/** The protobuf HashType enum with its wire numbers. */
enum class HashTypeProto(private val number: Int) {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5);

    fun getNumber(): Int = number

    companion object {
        @JvmStatic fun forNumber(number: Int): HashTypeProto = entries.firstOrNull { it.number == number } ?: UNKNOWN_HASH
    }
}

/** AES-CTR-HMAC AEAD parameters: the two key sizes, the IV and tag sizes, the HMAC's hash and the output variant. */
class AesCtrHmacParams(
    val aesKeySizeBytes: Int,
    val hmacKeySizeBytes: Int,
    val ivSizeBytes: Int,
    val tagSizeBytes: Int,
    val hashKind: HashKind,
    val variant: AeadVariant,
) {
    override fun equals(other: Any?) = other is AesCtrHmacParams && other.aesKeySizeBytes == aesKeySizeBytes &&
        other.hmacKeySizeBytes == hmacKeySizeBytes && other.ivSizeBytes == ivSizeBytes && other.tagSizeBytes == tagSizeBytes &&
        other.hashKind == hashKind && other.variant == variant

    override fun hashCode() = listOf(aesKeySizeBytes, hmacKeySizeBytes, ivSizeBytes, tagSizeBytes, hashKind, variant).hashCode()

    override fun toString() = "AesCtrHmacAead Parameters (variant: $variant, hashType: $hashKind, ivSizeBytes: $ivSizeBytes, " +
        "tagSizeBytes: $tagSizeBytes, aesKeySizeBytes: $aesKeySizeBytes, hmacKeySizeBytes: $hmacKeySizeBytes)"
}

/** An AES-CTR-HMAC AEAD key: its parameters, the two key values and the id that a prefixed output carries. */
class AesCtrHmacKey(
    val parameters: AesCtrHmacParams,
    val aesKeyBytes: ByteArray,
    val hmacKeyBytes: ByteArray,
    val idRequirement: Int?,
)

/** The registry entries under the names InternalUtils builds them by (the ChaCha20-Poly1305 stand-in's entries and functions). */
typealias ParamsSerializer = ParametersSerializerEntry
typealias ParamsParser = ParametersParserEntry
typealias KeyObjectSerializer = KeySerializerEntry
typealias KeyObjectParser = KeyParserEntry
typealias ParamsSerializeFn = ParametersSerializeFn
typealias ParamsParseFn = ParametersParseFn
