// Stand-in for Tink's AES-CTR-HMAC AEAD parameters and key, the hash types (parameters' and protobuf's), and the serialization registry's entries with their functions.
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

/** A parameters or key object in its serialized form: the key type's URL and the object's fields. */
class ProtoSerialization(@JvmField val typeUrl: String, @JvmField val fields: Map<String, Any?>)

/** Turns a parameters or key object into its serialized form. */
fun interface SerializationFunction {
    fun serialize(value: Any?): ProtoSerialization
}

/** Turns a serialized form back into the parameters or key object. */
fun interface ParsingFunction {
    fun parse(serialization: ProtoSerialization): Any?
}

/** The registry's parameters serializer, found by the parameters' class. */
class ParamsSerializer(@JvmField val parametersClass: Class<*>, @JvmField val function: SerializationFunction) {
    fun serialize(parameters: Any?): ProtoSerialization = function.serialize(parameters)
}

/** The registry's parameters parser, found by the key type's URL. */
class ParamsParser(@JvmField val typeUrl: String, @JvmField val function: ParsingFunction) {
    fun parse(serialization: ProtoSerialization): Any? = function.parse(serialization)
}

/** The registry's key serializer, found by the key's class. */
class KeyObjectSerializer(@JvmField val keyClass: Class<*>, @JvmField val function: SerializationFunction) {
    fun serialize(key: Any?): ProtoSerialization = function.serialize(key)
}

/** The registry's key parser, found by the key type's URL. */
class KeyObjectParser(@JvmField val typeUrl: String, @JvmField val function: ParsingFunction) {
    fun parse(serialization: ProtoSerialization): Any? = function.parse(serialization)
}

/** The parameters serializers, one per kind: 15 AES-CTR-HMAC AEAD. */
class ParamsSerializeFn(private val kind: Int) : SerializationFunction {
    override fun serialize(value: Any?): ProtoSerialization = when (kind) {
        15 -> {
            val p = value as AesCtrHmacParams
            ProtoSerialization(
                AES_CTR_HMAC_TYPE_URL,
                mapOf(
                    "aesKeySizeBytes" to p.aesKeySizeBytes, "hmacKeySizeBytes" to p.hmacKeySizeBytes,
                    "ivSizeBytes" to p.ivSizeBytes, "tagSizeBytes" to p.tagSizeBytes, "hashType" to p.hashKind, "variant" to p.variant,
                ),
            )
        }
        else -> throw IllegalArgumentException("No parameters serializer of kind $kind")
    }

    companion object {
        const val AES_CTR_HMAC_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey"
    }
}

/** The parameters parsers, one per kind: 15 AES-CTR-HMAC AEAD. */
class ParamsParseFn(private val kind: Int) : ParsingFunction {
    override fun parse(serialization: ProtoSerialization): Any? = when (kind) {
        15 -> {
            val f = serialization.fields
            require(serialization.typeUrl == ParamsSerializeFn.AES_CTR_HMAC_TYPE_URL) { "Wrong type URL in call to parseParameters" }
            AesCtrHmacParams(
                f["aesKeySizeBytes"] as Int, f["hmacKeySizeBytes"] as Int, f["ivSizeBytes"] as Int, f["tagSizeBytes"] as Int,
                f["hashType"] as HashKind, f["variant"] as AeadVariant,
            )
        }
        else -> throw IllegalArgumentException("No parameters parser of kind $kind")
    }
}
