// Compose stand-in: names that SwitchLambda.kt's kinds use (density consumer, the Oklab colour that
// animateColorAsState interpolates, the global write observer's sent flag). The stand-in's colours are
// packed sRGB ARGB, so an Oklab colour is turned into sRGB when it is made.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

typealias Density = androidx.compose.ui.unit.Density

/** Takes the density it is handed (SwitchLambda kind 7). */
fun interface DensityConsumer {
    fun accept(density: Density)
}

/** A colour's colour space as the stand-in's Color reports it (Color.getColorSpace). */
typealias ColorType = android.graphics.ColorSpace

/** A colour in Oklab: lightness 0..1, green-red and blue-yellow axes, alpha (animateColorAsState's vector). */
class LabColor(
    @JvmField val lightness: Float,
    @JvmField val greenRed: Float,
    @JvmField val blueYellow: Float,
    @JvmField val alpha: Float,
)

/** The colour spaces that colours are made in. */
object ColorSpaces {
    const val OKLAB = "Oklab"

    /** The space animated colours are interpolated in. */
    @JvmField val defaultSpace: String = OKLAB
}

/** A packed colour from Oklab components (converted to the stand-in's packed sRGB). */
fun ColorFactory.create(lightness: Float, greenRed: Float, blueYellow: Float, alpha: Float, space: String): Long {
    require(space == ColorSpaces.OKLAB) { "Unsupported colour space $space" }
    val l = (lightness + 0.3963377774f * greenRed + 0.2158037573f * blueYellow).let { it * it * it }
    val m = (lightness - 0.1055613458f * greenRed - 0.0638541728f * blueYellow).let { it * it * it }
    val s = (lightness - 0.0894841775f * greenRed - 1.2914855480f * blueYellow).let { it * it * it }
    val r = 4.0767416621f * l - 3.3077115913f * m + 0.2309699292f * s
    val g = -1.2684380046f * l + 2.6097574011f * m - 0.3413193965f * s
    val b = -0.0041960863f * l - 0.7034186147f * m + 1.7076147010f * s
    fun encode(c: Float): Int {
        val v = if (c <= 0.0031308f) 12.92f * c else 1.055f * c.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        return (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    }
    val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color.fromArgb((a shl 24) or (encode(r) shl 16) or (encode(g) shl 8) or encode(b))
}

/** The colour in [space]: the stand-in's colours are all sRGB (Color.getColorSpace), so it stays as it is. */
fun Color.Companion.convert(value: Long, space: ColorType): Long = value

/** Compose's global write observer: a write is signalled once until the pending apply clears the flag. */
object OnceGuard {
    @JvmField val flag = AtomicBoolean(false)
}
