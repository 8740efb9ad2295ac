// Stand-in for Tink's Ed25519 signature keys as its key-manager registry handles them: the registry's function types, the keys and their
// parameters, their proto serialization, and the signer and verifier (signing and verifying through the JDK's Ed25519; the public key is
// derived from the private one by curve arithmetic written here from RFC 8032).
package unnamed

import com.google.protobuf.ByteString
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.EdECPoint
import java.security.spec.EdECPrivateKeySpec
import java.security.spec.EdECPublicKeySpec
import java.security.spec.NamedParameterSpec

/** Parses parameters from their template form (a wrapper whose second part is the key template). */
fun interface ParametersParserFn {
    @Throws(GeneralSecurityException::class)
    fun parseParameters(serialization: FlexibleWrapper): KeyParams?
}

/** Serializes parameters to their template form. */
fun interface ParametersSerializerFn {
    fun deriveKey(parameters: KeyParams): FlexibleWrapper
}

/** Serializes a key to its proto form. */
fun interface KeySerializerFn {
    fun serializeKey(key: KeyMaterial): SerializedKeyData
}

/** Parses a key from its proto form. */
fun interface KeyParserFn {
    fun parseKey(serialization: SerializationInput): KeyMaterial?
}

/** Makes a primitive (a signer, a verifier, ...) from a key. */
fun interface PrimitiveFactoryFn {
    fun constructPrimitive(key: KeyMaterial): Any?
}

/** What a key parser reads: a key in its serialized form. */
interface SerializationInput

/** What a serialized key's value holds. */
enum class KeyMaterialKind { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

/** Immutable bytes, handed out only as copies (Tink's Bytes). */
class Clock2 private constructor(private val data: ByteArray) {
    fun toByteArray(): ByteArray = data.copyOf()

    fun size(): Int = data.size

    override fun equals(other: Any?) = other is Clock2 && other.data.contentEquals(data)

    override fun hashCode() = data.contentHashCode()

    companion object {
        @JvmStatic fun copyFrom(bytes: ByteArray): Clock2 = Clock2(bytes.copyOf())
    }
}

/** A key in its proto form: type URL, serialized key message, what it holds, output prefix type and id. */
class SerializedKeyData private constructor(
    @JvmField val typeUrl: String,
    @JvmField val value: ByteString,
    @JvmField val keyMaterialType: KeyMaterialKind,
    @JvmField val outputPrefix: OutputPrefixType,
    @JvmField val idRequirement: Int?,
) : SerializationInput {
    companion object {
        @JvmStatic
        fun create(typeUrl: String, value: ByteString, keyMaterialType: KeyMaterialKind, outputPrefix: OutputPrefixType, idRequirement: Int?): SerializedKeyData {
            if ((outputPrefix == OutputPrefixType.RAW) != (idRequirement == null)) {
                throw GeneralSecurityException("idRequirement must be given exactly for a prefixed output")
            }
            return SerializedKeyData(typeUrl, value, keyMaterialType, outputPrefix, idRequirement)
        }
    }
}

/** The errors that serialization and the Ed25519 primitives raise. */
object SerializationErrors {
    @JvmStatic fun raise(message: String): Nothing = throw GeneralSecurityException(message)

    @JvmStatic fun failWithCause(message: String, cause: Throwable): Nothing = throw GeneralSecurityException(message, cause)

    @JvmStatic fun failWithValue(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)
}

/** Whether an algorithm may be used: 1 names one that FIPS forbids, which is refused only in FIPS-only mode (never here). */
object TinkFips {
    private const val FIPS_ONLY = false

    @JvmStatic fun isCompatible(algorithm: Int): Boolean = algorithm != 1 || !FIPS_ONLY
}

/** Ed25519's parameters: only its variant. */
class Ed25519Params(@JvmField val variant: KeyVariant) : KeyParams() {
    override fun equals(other: Any?) = other is Ed25519Params && other.variant == variant

    override fun hashCode() = variant.hashCode()

    override fun toString() = "Ed25519 Parameters (variant: $variant)"
}

/** The bytes that a key's outputs start with: none for NO_PREFIX, else a version byte (1 for TINK, 0 otherwise) and the id. */
private fun outputPrefixOf(variant: KeyVariant, idRequirement: Int?): Clock2 {
    if (variant == KeyVariant.NO_PREFIX) return Clock2.copyFrom(ByteArray(0))
    val id = idRequirement ?: throw GeneralSecurityException("idRequirement missing for variant $variant")
    val version: Byte = if (variant == KeyVariant.TINK) 1 else 0
    return Clock2.copyFrom(byteArrayOf(version, (id ushr 24).toByte(), (id ushr 16).toByte(), (id ushr 8).toByte(), id.toByte()))
}

/** An Ed25519 public key: its parameters, its 32 bytes, the id a prefixed variant carries and the prefix it gives. */
class Ed25519PublicKeyData private constructor(
    @JvmField val parameters: Ed25519Params,
    @JvmField val publicKeyBytes: Clock2,
    @JvmField val idRequirement: Int?,
) : KeyMaterial() {
    @JvmField val outputPrefix: Clock2 = outputPrefixOf(parameters.variant, idRequirement)

    companion object {
        @JvmStatic
        fun create(variant: KeyVariant, publicKeyBytes: Clock2, idRequirement: Int?): Ed25519PublicKeyData {
            if ((variant == KeyVariant.NO_PREFIX) != (idRequirement == null)) {
                throw GeneralSecurityException("idRequirement must be given exactly for a prefixed variant")
            }
            if (publicKeyBytes.size() != 32) throw GeneralSecurityException("Ed25519 key must be constructed with key of length 32 bytes, not ${publicKeyBytes.size()}")
            return Ed25519PublicKeyData(Ed25519Params(variant), publicKeyBytes, idRequirement)
        }
    }
}

/** An Ed25519 private key: its 32 secret bytes and the public key that they give. */
class Ed25519PrivateKeyData private constructor(
    @JvmField val publicKey: Ed25519PublicKeyData,
    @JvmField val privateKeyBytes: SecretBytes,
) : KeyMaterial() {
    fun getIdRequirement(): Int? = publicKey.idRequirement

    fun getOutputPrefix(): Clock2 = publicKey.outputPrefix

    companion object {
        /** The secret must be 32 bytes and must give the public key's bytes. */
        @JvmStatic
        fun create(publicKey: Ed25519PublicKeyData, privateKeyBytes: SecretBytes): Ed25519PrivateKeyData {
            if (privateKeyBytes.size() != 32) throw GeneralSecurityException("Ed25519 key must be constructed with key of length 32 bytes, not ${privateKeyBytes.size()}")
            val derived = CurveArithmetic.deriveScalar(CurveArithmetic.hashSecret(privateKeyBytes.bytes())).toPublicPoint()
            if (!derived.contentEquals(publicKey.publicKeyBytes.toByteArray())) throw GeneralSecurityException("Ed25519 keys mismatch")
            return Ed25519PrivateKeyData(publicKey, privateKeyBytes)
        }
    }
}

/** Ed25519 keys' proto forms: the variant for each output prefix type, and the public key message. */
object Ed25519Serializer {
    /** Maps OutputPrefixType to and from KeyVariant (RAW is NO_PREFIX); any other value is refused. */
    class VariantConverter {
        private val pairs = listOf(
            OutputPrefixType.TINK to KeyVariant.TINK,
            OutputPrefixType.CRUNCHY to KeyVariant.CRUNCHY,
            OutputPrefixType.LEGACY to KeyVariant.LEGACY,
            OutputPrefixType.RAW to KeyVariant.NO_PREFIX,
        )

        fun toProto(variant: Any?): Any = pairs.firstOrNull { it.second == variant }?.first
            ?: throw GeneralSecurityException("Unable to convert object enum: $variant")

        fun fromProto(prefix: Any?): Any = pairs.firstOrNull { it.first == prefix }?.second
            ?: throw GeneralSecurityException("Unable to convert proto enum: $prefix")
    }

    @JvmField val VARIANTS = VariantConverter()

    /** The public key message: version 0 and the key's bytes. */
    @JvmStatic
    fun toPublicKeyProto(key: Ed25519PublicKeyData): VersionedKeyValue {
        val builder = VersionedKeyValue.newBuilder()
        builder.copyOnWrite()
        VersionedKeyValue.setKeyValue(builder.instance as VersionedKeyValue, ByteString.copyFrom(key.publicKeyBytes.toByteArray()))
        return builder.build() as VersionedKeyValue
    }
}

/** Ed25519's curve (RFC 8032): the secret's hash, the clamped scalar, and the public point it gives. */
object CurveArithmetic {
    private val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val D: BigInteger = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P)
    private val SQRT_M1: BigInteger = BigInteger.TWO.modPow(P.subtract(BigInteger.ONE).shiftRight(2), P)
    private val BASE: Array<BigInteger> = run {
        val y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P)
        val x = recoverX(y, 0)
        arrayOf(x, y, BigInteger.ONE, x.multiply(y).mod(P))
    }

    private fun recoverX(y: BigInteger, sign: Int): BigInteger {
        val y2 = y.multiply(y)
        val x2 = y2.subtract(BigInteger.ONE).multiply(D.multiply(y2).add(BigInteger.ONE).modInverse(P)).mod(P)
        var x = x2.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P)
        if (x.multiply(x).subtract(x2).mod(P).signum() != 0) x = x.multiply(SQRT_M1).mod(P)
        if (x.testBit(0) != (sign == 1)) x = P.subtract(x)
        return x
    }

    /** Adds two points in extended coordinates (X, Y, Z, T). */
    private fun add(a: Array<BigInteger>, b: Array<BigInteger>): Array<BigInteger> {
        val aa = a[1].subtract(a[0]).multiply(b[1].subtract(b[0])).mod(P)
        val bb = a[1].add(a[0]).multiply(b[1].add(b[0])).mod(P)
        val cc = a[3].multiply(BigInteger.TWO).multiply(D).multiply(b[3]).mod(P)
        val dd = a[2].multiply(BigInteger.TWO).multiply(b[2]).mod(P)
        val e = bb.subtract(aa)
        val f = dd.subtract(cc)
        val g = dd.add(cc)
        val h = bb.add(aa)
        return arrayOf(e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P))
    }

    /** SHA-512 of the secret. */
    @JvmStatic fun hashSecret(secret: ByteArray): ByteArray = MessageDigest.getInstance("SHA-512").digest(secret)

    /** The scalar of the hash's first half, clamped and read little-endian. */
    @JvmStatic
    fun deriveScalar(hash: ByteArray): Scalar {
        val half = hash.copyOf(32)
        half[0] = (half[0].toInt() and 248).toByte()
        half[31] = ((half[31].toInt() and 127) or 64).toByte()
        half.reverse()
        return Scalar(BigInteger(1, half))
    }

    class Scalar(private val value: BigInteger) {
        /** The base point times the scalar, encoded: y little-endian with x's low bit in the top bit. */
        fun toPublicPoint(): ByteArray {
            var result = arrayOf(BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)
            var addend = BASE
            for (i in 0 until value.bitLength()) {
                if (value.testBit(i)) result = add(result, addend)
                addend = add(addend, addend)
            }
            val zInv = result[2].modInverse(P)
            val x = result[0].multiply(zInv).mod(P)
            val y = result[1].multiply(zInv).mod(P)
            val out = ByteArray(32)
            val yBytes = y.toByteArray()
            for (i in yBytes.indices) {
                val at = yBytes.size - 1 - i
                if (i < 32) out[i] = yBytes[at]
            }
            if (x.testBit(0)) out[31] = (out[31].toInt() or 0x80).toByte()
            return out
        }
    }

    /** The JDK's point for an encoded public key. */
    @JvmStatic
    fun decodePoint(encoded: ByteArray): EdECPoint {
        if (encoded.size != 32) throw GeneralSecurityException("Given public key's length is not 32")
        val bytes = encoded.copyOf()
        val xOdd = bytes[31].toInt() and 0x80 != 0
        bytes[31] = (bytes[31].toInt() and 0x7f).toByte()
        bytes.reverse()
        return EdECPoint(xOdd, BigInteger(1, bytes))
    }
}

/** Signs: the key's output prefix, then the Ed25519 signature of the data (and, for LEGACY keys, a 0 byte after it). */
class Ed25519Signer @JvmOverloads constructor(
    private val privateKey: ByteArray? = null,
    private val outputPrefix: ByteArray = ByteArray(0),
    private val messageSuffix: ByteArray = ByteArray(0),
) {
    fun sign(data: ByteArray): ByteArray {
        val secret = privateKey ?: throw GeneralSecurityException("No Ed25519 private key")
        val key = KeyFactory.getInstance("Ed25519").generatePrivate(EdECPrivateKeySpec(NamedParameterSpec.ED25519, secret))
        val signer = Signature.getInstance("Ed25519")
        signer.initSign(key)
        signer.update(data)
        signer.update(messageSuffix)
        return outputPrefix + signer.sign()
    }

    companion object {
        @JvmStatic
        fun create(key: Ed25519PrivateKeyData): Ed25519Signer {
            if (!TinkFips.isCompatible(1)) throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
            val suffix = if (key.publicKey.parameters.variant == KeyVariant.LEGACY) byteArrayOf(0) else ByteArray(0)
            return Ed25519Signer(key.privateKeyBytes.bytes(), key.getOutputPrefix().toByteArray(), suffix)
        }
    }
}

/** Verifies what Ed25519Signer gives: the prefix must match, then the signature of the data and the suffix. */
class Ed25519Verifier(publicKey: ByteArray, outputPrefix: ByteArray, messageSuffix: ByteArray) {
    private val publicKey = publicKey.copyOf()
    private val outputPrefix = outputPrefix.copyOf()
    private val messageSuffix = messageSuffix.copyOf()

    fun verify(signature: ByteArray, data: ByteArray) {
        if (signature.size < outputPrefix.size || !signature.copyOf(outputPrefix.size).contentEquals(outputPrefix)) {
            throw GeneralSecurityException("Invalid signature (output prefix mismatch)")
        }
        val key = KeyFactory.getInstance("Ed25519").generatePublic(EdECPublicKeySpec(NamedParameterSpec.ED25519, CurveArithmetic.decodePoint(publicKey)))
        val verifier = Signature.getInstance("Ed25519")
        verifier.initVerify(key)
        verifier.update(data)
        verifier.update(messageSuffix)
        if (!verifier.verify(signature.copyOfRange(outputPrefix.size, signature.size))) throw GeneralSecurityException("Signature check failed.")
    }
}

/** Makes an Ed25519Verifier for a public key. */
object Ed25519VerifierFactory {
    @JvmStatic
    fun create(key: Ed25519PublicKeyData): Ed25519Verifier {
        if (!TinkFips.isCompatible(1)) throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
        val suffix = if (key.parameters.variant == KeyVariant.LEGACY) byteArrayOf(0) else ByteArray(0)
        return Ed25519Verifier(key.publicKeyBytes.toByteArray(), key.outputPrefix.toByteArray(), suffix)
    }
}
