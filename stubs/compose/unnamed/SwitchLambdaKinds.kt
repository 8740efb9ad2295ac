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

// ---- kind 4: the window insets rulers a layout provides (the stand-in measures nothing, so no layout asks) ----

/** A layout's placed coordinates: its size packed as width (high 32 bits) and height (low 32 bits). */
interface LayoutCoordinates {
    fun size(): Long
}

/** A ruler: a named line whose position a layout provides to its children. */
class InsetRuler(@JvmField val name: String) {
    override fun toString() = name
}

/** The four rulers of an inset rectangle. */
class RectInsetKeys(@JvmField val name: String) {
    private val left = InsetRuler("$name.left")
    private val top = InsetRuler("$name.top")
    private val right = InsetRuler("$name.right")
    private val bottom = InsetRuler("$name.bottom")

    fun leftKey() = left
    fun topKey() = top
    fun rightKey() = right
    fun bottomKey() = bottom
}

/** One inset type (status bars, ime, ...): the rulers of its current and largest insets. */
class InsetSide(@JvmField val name: String) {
    @JvmField val currentKey = RectInsetKeys(name)
    @JvmField val maxKey = RectInsetKeys("$name.max")
}

/** The window insets types the rulers are provided for. */
@JvmField val insetTypes: List<InsetSide> = listOf("statusBars", "navigationBars", "captionBar", "ime", "tappableElement",
    "systemGestures", "mandatorySystemGestures", "displayCutout", "waterfall").map { InsetSide(it) }

/** The insets rectangle whose rulers a layout provides. */
@JvmField val insetBounds = RectInsetKeys("insetBounds")

/** One inset type's values (android Insets): current, largest, and while it animates its source and target. */
class InsetState(@JvmField val sourceKey: RectInsetKeys, @JvmField val targetKey: RectInsetKeys) {
    @JvmField var current: android.graphics.Insets = android.graphics.Insets.NONE
    @JvmField var max: android.graphics.Insets = android.graphics.Insets.NONE
    @JvmField var source: android.graphics.Insets = android.graphics.Insets.NONE
    @JvmField var target: android.graphics.Insets = android.graphics.Insets.NONE
    @JvmField val animating: StateSource = androidx.compose.runtime.mutableStateOf(false)
}

/** What the host view's insets listener keeps: running animations, each type's state, and inset rectangles with their rulers. */
class InsetsListener {
    @JvmField val activeAnimations = ArrayList<Any?>()
    @JvmField val states: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>().also { map ->
        insetTypes.forEach { map[it] = InsetState(RectInsetKeys("${it.name}.source"), RectInsetKeys("${it.name}.target")) }
    }
    @JvmField val rects = ObjectArrayBuffer(arrayOfNulls(4))
    @JvmField val rectKeys = ArrayList<RectInsetKeys>()
}

/** The host whose window insets are listened to. */
class InsetsHost {
    @JvmField val insetsListener = InsetsListener()
}

/** The node that provides the insets rulers from its host's listener. */
class InsetsModifierNode(@JvmField val view: InsetsHost) : Modifier3.Node()

/** A layout's ruler scope: its coordinates and the positions it provides for rulers. */
class NodeLayout(private val coordinates: LayoutCoordinates) {
    @JvmField val provided = HashMap<InsetRuler, Float>()

    fun coordinates(): LayoutCoordinates = coordinates

    fun provide(ruler: InsetRuler, value: Int) {
        provided[ruler] = value.toFloat()
    }
}

/** Provides an insets rectangle's rulers: left and top from the edges, right and bottom from the far sides. */
fun provideInset(layout: NodeLayout, keys: RectInsetKeys, insets: android.graphics.Insets, width: Int, height: Int) {
    layout.provide(keys.leftKey(), insets.left)
    layout.provide(keys.topKey(), insets.top)
    layout.provide(keys.rightKey(), width - insets.right)
    layout.provide(keys.bottomKey(), height - insets.bottom)
}

fun ObjectArrayBuffer.isNotEmpty() = size != 0
