// Stand-in for Tink's elliptic-curve helpers (renamed): the NIST curve specs, Jacobian point arithmetic,
// curve membership checks, the ECDSA key parts and the 2^255-19 field multiplication.
package unnamed

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.spec.ECFieldFp
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.EllipticCurve

/** A point in Jacobian coordinates: x = X / Z^2, y = Y / Z^3; Z = 0 is the point at infinity. */
class JacobianPoint(@JvmField val x: BigInteger, @JvmField val y: BigInteger, @JvmField val z: BigInteger)

object EcMath {
    private fun named(name: String): ECParameterSpec {
        val params = AlgorithmParameters.getInstance("EC")
        params.init(ECGenParameterSpec(name))
        return params.getParameterSpec(ECParameterSpec::class.java)
    }

    @JvmField
    val NIST_P256: ECParameterSpec = named("secp256r1")

    @JvmField
    val NIST_P384: ECParameterSpec = named("secp384r1")

    @JvmField
    val NIST_P521: ECParameterSpec = named("secp521r1")

    /** The spec of a curve type by its name (NIST_P256, NIST_P384, NIST_P521). */
    @JvmStatic
    fun specOf(curveName: String): ECParameterSpec = when (curveName) {
        "NIST_P256" -> NIST_P256
        "NIST_P384" -> NIST_P384
        "NIST_P521" -> NIST_P521
        else -> throw IllegalArgumentException("unknown curve $curveName")
    }

    @JvmStatic
    fun sameSpec(one: ECParameterSpec, other: ECParameterSpec): Boolean =
        one.curve == other.curve && one.generator == other.generator && one.order == other.order && one.cofactor == other.cofactor

    @JvmStatic
    fun modulusOf(curve: EllipticCurve): BigInteger = (curve.field as ECFieldFp).p

    /** Fails unless the point (or infinity) satisfies y^2 = x^3 + ax + b (mod p). */
    @JvmStatic
    fun checkOnCurve(point: ECPoint, curve: EllipticCurve) {
        if (point == ECPoint.POINT_INFINITY) return
        val p = modulusOf(curve)
        val x = point.affineX
        val y = point.affineY
        if (x.signum() < 0 || x >= p || y.signum() < 0 || y >= p) throw IllegalArgumentException("point is out of range")
        val rhs = x.multiply(x).add(curve.a).multiply(x).add(curve.b).mod(p)
        if (y.multiply(y).mod(p) != rhs) throw IllegalArgumentException("point is not on the curve")
    }

    @JvmStatic
    fun toJacobian(point: ECPoint, modulus: BigInteger): JacobianPoint =
        if (point == ECPoint.POINT_INFINITY) JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)
        else JacobianPoint(point.affineX.mod(modulus), point.affineY.mod(modulus), BigInteger.ONE)

    private val INFINITY = JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)

    @JvmStatic
    fun doublePoint(point: JacobianPoint, a: BigInteger, p: BigInteger): JacobianPoint {
        if (point.z.signum() == 0 || point.y.signum() == 0) return INFINITY
        val ySquared = point.y.multiply(point.y).mod(p)
        val s = point.x.multiply(ySquared).shiftLeft(2).mod(p)
        val zSquared = point.z.multiply(point.z).mod(p)
        val m = point.x.multiply(point.x).multiply(BigInteger.valueOf(3)).add(a.multiply(zSquared).multiply(zSquared)).mod(p)
        val x3 = m.multiply(m).subtract(s.shiftLeft(1)).mod(p)
        val y3 = m.multiply(s.subtract(x3)).subtract(ySquared.multiply(ySquared).shiftLeft(3)).mod(p)
        val z3 = point.y.multiply(point.z).shiftLeft(1).mod(p)
        return JacobianPoint(x3, y3, z3)
    }

    @JvmStatic
    fun add(one: JacobianPoint, other: JacobianPoint, a: BigInteger, p: BigInteger): JacobianPoint {
        if (one.z.signum() == 0) return other
        if (other.z.signum() == 0) return one
        val z1Squared = one.z.multiply(one.z).mod(p)
        val z2Squared = other.z.multiply(other.z).mod(p)
        val u1 = one.x.multiply(z2Squared).mod(p)
        val u2 = other.x.multiply(z1Squared).mod(p)
        val s1 = one.y.multiply(z2Squared).multiply(other.z).mod(p)
        val s2 = other.y.multiply(z1Squared).multiply(one.z).mod(p)
        if (u1 == u2) {
            return if (s1 == s2) doublePoint(one, a, p) else INFINITY
        }
        val h = u2.subtract(u1).mod(p)
        val r = s2.subtract(s1).mod(p)
        val hSquared = h.multiply(h).mod(p)
        val hCubed = hSquared.multiply(h).mod(p)
        val u1hSquared = u1.multiply(hSquared).mod(p)
        val x3 = r.multiply(r).subtract(hCubed).subtract(u1hSquared.shiftLeft(1)).mod(p)
        val y3 = r.multiply(u1hSquared.subtract(x3)).subtract(s1.multiply(hCubed)).mod(p)
        val z3 = h.multiply(one.z).multiply(other.z).mod(p)
        return JacobianPoint(x3, y3, z3)
    }
}

/** The parameters of an ECDSA key: its curve. */
class EcdsaKeyParameters(@JvmField val curveType: CurveType)

/** An ECDSA public key: its parameters and its point. */
class EcdsaPublicKeyInfo(@JvmField val parameters: EcdsaKeyParameters, @JvmField val publicPoint: ECPoint)

/** A secret held for a key (the private scalar as a BigInteger). */
class SecretValue(@JvmField val value: Any)

/** An ECDSA private key: the public key and the private scalar that reproduces it. */
class EcdsaPrivateKeyData(@JvmField val publicKey: EcdsaPublicKeyInfo, @JvmField val privateValue: SecretValue)

/** Arithmetic on field elements mod 2^255 - 19 in ten limbs of alternately 26 and 25 bits. */
object FieldMath {
    private val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val OFFSETS = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)

    private fun toBig(limbs: LongArray): BigInteger {
        var value = BigInteger.ZERO
        for (i in 0 until 10) value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(OFFSETS[i]))
        return value.mod(P)
    }

    /** output = a * b (mod 2^255 - 19), reduced into the limbs. */
    @JvmStatic
    fun fieldMultiply(output: LongArray, a: LongArray, b: LongArray) {
        var product = toBig(a).multiply(toBig(b)).mod(P)
        for (i in 0 until 10) {
            val bits = if (i == 9) 25 else OFFSETS[i + 1] - OFFSETS[i]
            output[i] = product.and(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE)).toLong()
            product = product.shiftRight(bits)
        }
    }
}
