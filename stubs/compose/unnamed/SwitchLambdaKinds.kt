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
) {
    companion object {
        /** A Color (packed sRGB) as its Oklab vector: the converter's way in (its way out is SwitchLambda kind 12). */
        @JvmField val COLOR_TO_VECTOR: (Any?) -> Any? = { color ->
            val argb = Color.argbOf((color as Color).value)
            fun linear(channel: Int): Float {
                val c = channel / 255f
                return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).toDouble().pow(2.4).toFloat()
            }
            val r = linear((argb shr 16) and 0xff); val g = linear((argb shr 8) and 0xff); val b = linear(argb and 0xff)
            val l = Math.cbrt((0.4122214708f * r + 0.5363325363f * g + 0.0514459929f * b).toDouble()).toFloat()
            val m = Math.cbrt((0.2119034982f * r + 0.6806995451f * g + 0.1073969566f * b).toDouble()).toFloat()
            val s = Math.cbrt((0.0883024619f * r + 0.2817188376f * g + 0.6299787005f * b).toDouble()).toFloat()
            LabColor(
                0.2104542553f * l + 0.7936177850f * m - 0.0040720468f * s,
                1.9779984951f * l - 2.4285922050f * m + 0.4505937099f * s,
                0.0259040371f * l + 0.7827717662f * m - 0.8086757660f * s,
                ((argb ushr 24) and 0xff) / 255f,
            )
        }
    }
}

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

/** An input connection handed to the IME, kept until it is closed (SwitchLambda kind 20 closes it once). */
class ConnectionHolder(@JvmField var connection: android.view.inputmethod.InputConnection?)

typealias ConnectionClient = ConnectionHolder

/** A text input session's open connections; [onEmpty] runs once none is left. */
class ConnectionRegistry(@JvmField val onEmpty: () -> Unit) {
    @JvmField val clients = ObjectArrayBuffer(arrayOfNulls(16))
}

/**
 * animateValueAsState as ColorAnimationKt calls it (target, converter, spec, visibility threshold, label,
 * composer, changed, defaults): the stand-in runs no frames, so the remembered state takes each target at once.
 */
fun animateValueAsState(targetValue: Any?, converter: VectorConverter, animationSpec: Any?, visibilityThreshold: Any?,
                        label: String, composer: Composer): androidx.compose.runtime.State<Any?> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = androidx.compose.runtime.mutableStateOf(targetValue)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    return (state as androidx.compose.runtime.MutableState<Any?>).also { it.value = targetValue }
}

/** An action's handler: it runs on the action's scope, which is finished after it returns (SwitchLambda kind 11). */
typealias Handler = (ActionScope) -> Unit

/** The set and the map whose element strings mark a self-reference as "(this)" (SwitchLambda kinds 26, 28; kind 24 is GrowableArray's). */
typealias GrowableCollection = ObjectSet
typealias GrowableMap = ObjectMap

typealias DrawContext = DrawContextHolder

/** A draw context's transform: it moves the context's canvas. */
class TransformHolder(@JvmField val context: DrawContextHolder)

/** A graphics layer: its recorded content and how it clips it (by its outline path when usePathClip). */
class LayerNode(private val content: (DrawingScope) -> Unit) {
    @JvmField var clipPath: OutlinePath? = null
    @JvmField var clipToBounds = false
    @JvmField var usePathClip = false

    fun drawContent(scope: DrawingScope) {
        content(scope)
    }
}

/** A node's layer: what it draws is the node's draw block, on the canvas and in the layer it is handed. */
class LayerOwner {
    @JvmField var drawBlock: ((DrawCanvas, LayerNode?) -> Unit)? = null
}

/** Undoes a save on the context's canvas and sets its size back. */
fun restoreCanvas(context: DrawContextHolder, size: Long) {
    context.getCanvas().restore()
    context.setSize(size)
}
