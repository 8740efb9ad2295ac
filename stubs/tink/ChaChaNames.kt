// Stand-in for Tink's ChaCha20-Poly1305 key and parameters, their output prefix types and variants, and the serialization registry entries that map them to and from their proto form.
package unnamed

import java.security.GeneralSecurityException

/** A key's output prefix type in its proto form (Tink's OutputPrefixType). */
typealias OutputPrefix = OutputPrefixType

/** A key's variant: which prefix its ciphertexts carry. */
class KeyVariant private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val TINK = KeyVariant("TINK")
        @JvmField val CRUNCHY = KeyVariant("CRUNCHY")
        @JvmField val LEGACY = KeyVariant("LEGACY")
        @JvmField val NO_PREFIX = KeyVariant("NO_PREFIX")
    }
}

/** ChaCha20-Poly1305's parameters: only its variant. */
data class ChaChaParameters(@JvmField val variant: KeyVariant)

/** A ChaCha20-Poly1305 key: its parameters, its 32 key bytes and, for a prefixed variant, its id. */
class ChaChaKey(@JvmField val parameters: ChaChaParameters, keyBytes: ByteArray, @JvmField val idRequirement: Int?) {
    private val bytes = keyBytes.copyOf()

    init {
        if (bytes.size != 32) throw GeneralSecurityException("ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not ${bytes.size}")
        if ((parameters.variant == KeyVariant.NO_PREFIX) != (idRequirement == null)) {
            throw GeneralSecurityException("idRequirement must be given exactly for a prefixed variant")
        }
    }

    fun keyBytes(): ByteArray = bytes.copyOf()
}

/** A key or parameters in their proto form: the type URL, the output prefix, the key bytes and id (none for parameters). */
class ProtoSerialization(
    @JvmField val typeUrl: String,
    @JvmField val outputPrefix: OutputPrefix,
    @JvmField val keyBytes: ByteArray?,
    @JvmField val idRequirement: Int?,
    /** The key size of parameters whose proto form has one (AES-SIV); null otherwise. */
    @JvmField val keySize: Int? = null,
)

private const val CHACHA_TYPE_URL = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"

private fun unsupported(kind: Int): Nothing = throw GeneralSecurityException("No serialization registered for kind $kind")

/** Serializes parameters (kind 19: ChaCha20-Poly1305's). */
class ParametersSerializeFn(private val kind: Int) : Function1<Any?, ProtoSerialization> {
    override fun invoke(p1: Any?): ProtoSerialization = when (kind) {
        19 -> ProtoSerialization(CHACHA_TYPE_URL, serializeVariant((p1 as ChaChaParameters).variant), null, null)
        24 -> serializeAesSivParameters(p1 as AesSivParams)
        else -> unsupported(kind)
    }
}

/** Parses parameters from their proto form (kind 19: ChaCha20-Poly1305's). */
class ParametersParseFn(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        19 -> {
            val serialization = p1 as ProtoSerialization
            if (serialization.typeUrl != CHACHA_TYPE_URL) throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
            ChaChaParameters(parseOutputPrefix(serialization.outputPrefix))
        }
        23 -> parseAesSivParameters(p1 as ProtoSerialization)
        else -> unsupported(kind)
    }
}

/** Serializes a key (kind 19: a ChaCha20-Poly1305 key). */
class KeySerializeFn(private val kind: Int) : Function1<Any?, ProtoSerialization> {
    override fun invoke(p1: Any?): ProtoSerialization = when (kind) {
        19 -> {
            val key = p1 as ChaChaKey
            ProtoSerialization(CHACHA_TYPE_URL, serializeVariant(key.parameters.variant), key.keyBytes(), key.idRequirement)
        }
        24 -> serializeAesSivKey(p1 as AesSivKeyValue)
        else -> unsupported(kind)
    }
}

/** Parses a key from its proto form (kind 20: a ChaCha20-Poly1305 key). */
class KeyParseFn(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        20 -> {
            val serialization = p1 as ProtoSerialization
            if (serialization.typeUrl != CHACHA_TYPE_URL) throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
            val bytes = serialization.keyBytes ?: throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed: no key bytes")
            ChaChaKey(ChaChaParameters(parseOutputPrefix(serialization.outputPrefix)), bytes, serialization.idRequirement)
        }
        24 -> parseAesSivKey(p1 as ProtoSerialization)
        else -> unsupported(kind)
    }
}

/** A parameters serializer registered for the parameters' class. */
class ParametersSerializerEntry(@JvmField val parametersClass: Class<*>, @JvmField val serialize: ParametersSerializeFn) {
    fun serialize(parameters: Any): ProtoSerialization = serialize.invoke(parameters)
}

/** A parameters parser registered for a type URL. */
class ParametersParserEntry(@JvmField val typeUrl: String, @JvmField val parse: ParametersParseFn) {
    fun parse(serialization: ProtoSerialization): Any = parse.invoke(serialization)
}

/** A key serializer registered for the key's class. */
class KeySerializerEntry(@JvmField val keyClass: Class<*>, @JvmField val serialize: KeySerializeFn) {
    fun serialize(key: Any): ProtoSerialization = serialize.invoke(key)
}

/** A key parser registered for a type URL. */
class KeyParserEntry(@JvmField val typeUrl: String, @JvmField val parse: KeyParseFn) {
    fun parse(serialization: ProtoSerialization): Any = parse.invoke(serialization)
}
