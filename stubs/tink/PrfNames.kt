// Stand-in for Tink's PRF primitive, the AES-CMAC PRF's key and its two implementations (a JCE provider's "AESCMAC" Mac, and AES-CMAC computed here from AES blocks, RFC 4493), and the variant of a key's output prefix.
package unnamed

import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A key's variant: which prefix its outputs carry. */
typealias Variant = AesVariant

/** A pseudorandom function: outputLength bytes for input. */
interface PrfPrimitive {
    @Throws(GeneralSecurityException::class)
    fun compute(input: ByteArray, outputLength: Int): ByteArray
}

/** Key bytes that are handed out only as copies. */
class SecretBytes(bytes: ByteArray) {
    /** The bytes as an immutable value. */
    @JvmField val bytes: Clock2 = Clock2.copyFrom(bytes)

    constructor(bytes: Clock2) : this(bytes.toByteArray())

    fun bytes(): ByteArray = this.bytes.toByteArray()

    fun size(): Int = this.bytes.size()
}

/** Where an AES-CMAC PRF key keeps its secret. */
class KeySource(@JvmField val secret: Any?)

/** An AES-CMAC PRF key. */
class PrfKey(@JvmField val keySource: KeySource)

/** The JCE provider that serves AES-CMAC on Android (Conscrypt, under any of its names), or null. */
object ProviderUtils {
    @JvmStatic fun selfCompute(): Provider? =
        arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt").firstNotNullOfOrNull { Security.getProvider(it) }
}

private fun checkOutputLength(outputLength: Int) {
    if (outputLength > 16) throw GeneralSecurityException("outputLength too large, max is 16 bytes")
}

/** AES-CMAC through provider's Mac. */
class AesCmacCipher(keyBytes: ByteArray, private val provider: Provider) : PrfPrimitive {
    private val key = SecretKeySpec(keyBytes, "AES")

    override fun compute(input: ByteArray, outputLength: Int): ByteArray {
        checkOutputLength(outputLength)
        val mac = Mac.getInstance("AESCMAC", provider)
        mac.init(key)
        return mac.doFinal(input).copyOf(outputLength)
    }
}

/** AES-CMAC (RFC 4493) from single AES block encryptions. */
class FallbackCipher(keyBytes: ByteArray) : PrfPrimitive {
    private val key = SecretKeySpec(keyBytes, "AES")

    init {
        if (keyBytes.size != 16 && keyBytes.size != 32) throw GeneralSecurityException("invalid key size: ${keyBytes.size}")
    }

    private fun dbl(block: ByteArray): ByteArray {
        val out = ByteArray(16)
        for (i in 0 until 16) {
            val next = if (i < 15) (block[i + 1].toInt() and 0xff) ushr 7 else 0
            out[i] = ((block[i].toInt() shl 1) or next).toByte()
        }
        if (block[0].toInt() and 0x80 != 0) out[15] = (out[15].toInt() xor 0x87).toByte()
        return out
    }

    override fun compute(input: ByteArray, outputLength: Int): ByteArray {
        checkOutputLength(outputLength)
        val aes = Cipher.getInstance("AES/ECB/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, key)
        val k1 = dbl(aes.doFinal(ByteArray(16)))
        val k2 = dbl(k1)
        val blocks = maxOf(1, (input.size + 15) / 16)
        val complete = input.isNotEmpty() && input.size % 16 == 0
        val last = ByteArray(16)
        val lastStart = (blocks - 1) * 16
        if (complete) {
            for (i in 0 until 16) last[i] = (input[lastStart + i].toInt() xor k1[i].toInt()).toByte()
        } else {
            val remaining = input.size - lastStart
            for (i in 0 until remaining) last[i] = input[lastStart + i]
            last[remaining] = 0x80.toByte()
            for (i in 0 until 16) last[i] = (last[i].toInt() xor k2[i].toInt()).toByte()
        }
        var x = ByteArray(16)
        for (b in 0 until blocks - 1) {
            val y = ByteArray(16) { (x[it].toInt() xor input[b * 16 + it].toInt()).toByte() }
            x = aes.doFinal(y)
        }
        val y = ByteArray(16) { (x[it].toInt() xor last[it].toInt()).toByte() }
        return aes.doFinal(y).copyOf(outputLength)
    }
}

/** A PRF of two: kind 23 computes with second (the provider's) and, should that fail, with first. */
class TaggedPair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : PrfPrimitive {
    override fun compute(input: ByteArray, outputLength: Int): ByteArray = when (kind) {
        23 -> try {
            (second as PrfPrimitive).compute(input, outputLength)
        } catch (e: GeneralSecurityException) {
            (first as PrfPrimitive).compute(input, outputLength)
        }
        else -> throw GeneralSecurityException("No pair of kind $kind")
    }
}

/** XChaCha20-Poly1305's parameters: only its variant. */
data class XChaChaParams(@JvmField val variant: Variant)

/** An XChaCha20-Poly1305 key: its parameters, its 32 key bytes and, for a prefixed variant, its id. */
class XChaChaKey(@JvmField val parameters: XChaChaParams, keyBytes: SecretBytes, @JvmField val idRequirement: Int?) {
    @JvmField val keyBytes: SecretBytes = keyBytes

    init {
        if (keyBytes.size() != 32) throw GeneralSecurityException("XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not ${keyBytes.size()}")
        if ((parameters.variant == AesVariant.NO_PREFIX) != (idRequirement == null)) {
            throw GeneralSecurityException("idRequirement must be given exactly for a prefixed variant")
        }
    }
}
