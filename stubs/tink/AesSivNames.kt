// Stand-in for Tink's AES-SIV (deterministic AEAD) parameters and key, and their proto serialization as AesSivConfig
// registers it (kinds 23/24 of the serialization functions in ChaChaNames.kt).
package unnamed

import java.security.GeneralSecurityException

internal const val AES_SIV_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey"

/** AES-SIV's parameters: the key size in bytes (32, 48 or 64) and the variant. */
data class AesSivParams(@JvmField val keySizeBytes: Int, @JvmField val variant: KeyVariant) {
    init {
        if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
            throw GeneralSecurityException("Invalid key size $keySizeBytes; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported")
        }
    }
}

/** An AES-SIV key: its parameters, its key bytes and, for a prefixed variant, its id. */
class AesSivKeyValue(@JvmField val parameters: AesSivParams, keyBytes: ByteArray, @JvmField val idRequirement: Int?) {
    private val bytes = keyBytes.copyOf()

    init {
        if (bytes.size != parameters.keySizeBytes) {
            throw GeneralSecurityException("Key size mismatch: ${bytes.size} bytes for parameters of ${parameters.keySizeBytes}")
        }
        if ((parameters.variant == KeyVariant.NO_PREFIX) != (idRequirement == null)) {
            throw GeneralSecurityException("idRequirement must be given exactly for a prefixed variant")
        }
    }

    fun keyBytes(): ByteArray = bytes.copyOf()
}

/** The output prefix of a variant, as AesSivConfig.toProtoOutputPrefix gives it. */
private fun sivPrefixOf(variant: KeyVariant): OutputPrefixType = AesSivConfig.toProtoOutputPrefix(variant)

/** The variant of an output prefix, from AesSivConfig.OUTPUT_PREFIX_MAP; any other prefix is refused. */
private fun sivVariantOf(prefix: OutputPrefixType): KeyVariant =
    AesSivConfig.OUTPUT_PREFIX_MAP[prefix] as KeyVariant?
        ?: throw GeneralSecurityException("Unable to parse OutputPrefixType: ${prefix.number}")

private fun checkSivTypeUrl(serialization: ProtoSerialization) {
    if (serialization.typeUrl != AES_SIV_TYPE_URL) throw IllegalArgumentException("Wrong type URL in call to AesSivProtoSerialization")
}

internal fun serializeAesSivParameters(parameters: AesSivParams): ProtoSerialization =
    ProtoSerialization(AES_SIV_TYPE_URL, sivPrefixOf(parameters.variant), null, null, parameters.keySizeBytes)

internal fun parseAesSivParameters(serialization: ProtoSerialization): AesSivParams {
    checkSivTypeUrl(serialization)
    val keySize = serialization.keySize ?: throw GeneralSecurityException("Parsing AesSivParameters failed: no key size")
    return AesSivParams(keySize, sivVariantOf(serialization.outputPrefix))
}

internal fun serializeAesSivKey(key: AesSivKeyValue): ProtoSerialization =
    ProtoSerialization(AES_SIV_TYPE_URL, sivPrefixOf(key.parameters.variant), key.keyBytes(), key.idRequirement, key.parameters.keySizeBytes)

internal fun parseAesSivKey(serialization: ProtoSerialization): AesSivKeyValue {
    checkSivTypeUrl(serialization)
    val bytes = serialization.keyBytes ?: throw GeneralSecurityException("Parsing AesSivKey failed: no key bytes")
    return AesSivKeyValue(AesSivParams(bytes.size, sivVariantOf(serialization.outputPrefix)), bytes, serialization.idRequirement)
}
