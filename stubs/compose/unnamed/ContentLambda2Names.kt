// Stand-in for Compose's and Coil's pieces under the names ContentLambda2 calls them by: material controls, Coil's async image painter and its request helpers, BoxWithConstraints' measuring (nothing is measured), the text context menu, rememberSaveable, path building. Nodes are kept on the tree, nothing is drawn.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// ---- material controls ----

/** The material controls: Button's companion (textButton), with the forms below. */
typealias Controls = Button.Companion

/** A button around content: (onClick, modifier, enabled, colors, content, composer, changed, defaults). */
fun Button.Companion.button(onClick: Function0<*>, modifier: Modifier3?, enabled: Boolean, colors: Any?, content: Any?,
                            composer: Composer, changed: Int, defaults: Int) =
    FlowUtils.button(onClick, modifier, enabled, colors, null, null, null, content, composer, changed, defaults)

/** A text field: (value, modifier, onValueChange, label, placeholder, trailing, style, composer, changed, defaults). */
fun Button.Companion.textField(value: String, modifier: Modifier3?, onValueChange: (Any?) -> Unit, label: Any?, placeholder: Any?,
                               trailing: Any?, style: Any?, composer: Composer, changed: Int, defaults: Int) =
    androidx.compose.material3.TextField(value, { onValueChange(it) }, modifier ?: Modifier3, label = label as? String,
        placeholder = placeholder as? String)

/** The shape of a movie's cover. */
val Button.Companion.coverShape: CornerShape get() = ShapeDefaults.Small

/** The text fields' styles. */
object FieldStyles {
    @JvmField val Default = androidx.compose.material3.TextStyle()
}

// ---- Coil's async image (the painter is AsyncImagePainter, ImagePainter beside it) ----

/** The context's local under its Compose name. */
val AndroidLocals.LocalContext get() = AndroidLocals.context

/** How an image fills its bounds: Fit, and Fill (the bounds, the image stretched). */
object ScaleModes {
    @JvmField val Fit = ContentScale.Fit
    @JvmField val Fill = ContentScale.FillBounds
    @JvmField val Inside = ContentScale.Inside
}

/** The image loader of a context. */
object ImageLoaders {
    @JvmStatic fun loaderFor(context: Context): ImageLoader = SingletonImageLoader.get(context)
}

/** The model equality delegate's local (its values are l00s). */
object ImageLocals {
    @JvmField val LocalImageOptions = li4.a
}

/** What Coil's AsyncImagePainter loads (its Input): the loader, the request and the model equality. */
class ImageRequestInput(@JvmField val imageLoader: ImageLoader, @JvmField val request: coil3.request.ImageRequest, @JvmField val equality: l00) {
    override fun equals(other: Any?) = other is ImageRequestInput && other.imageLoader === imageLoader &&
        equality.equals(other.request, request)
    override fun hashCode() = request.hashCode()

    /** The loader under the name the painter's load block reads it by. */
    val loader: ImageLoader get() = imageLoader
}

/** AsyncImagePainter's model: its input. */
typealias ImageModel = ImageRequestInput

object ImageRequests {
    /** The request for model: a request as it is, else one built for the composition's context. */
    @JvmStatic fun requestOf(model: Any?, composer: Composer): coil3.request.ImageRequest =
        model as? coil3.request.ImageRequest
            ?: coil3.request.ImageRequest.Builder(composer.current(AndroidLocals.context) as Context).data(model).build()

    /** Models a request can't load: a painter or image bitmap given as the data. */
    @JvmStatic fun validate(request: coil3.request.ImageRequest) {
        val data = request.data
        if (data is Painter2) throw IllegalArgumentException("Painter is not supported as an image request's data; use Image instead")
    }

    /** The preview handler the composition provides: none outside of the IDE's previews. */
    @JvmStatic fun previewHandler(composer: Composer): PreviewHandler? = null
}

/** An image of a uri: (uri, modifier, placeholder, error, fallback, contentScale, composer, changed, changed1, defaults). */
fun LayoutKit.uriImage(uri: Uri, modifier: Modifier3, placeholder: Painter2?, error: Painter2?, fallback: Painter2?, contentScale: ContentScale,
                       composer: Composer, changed: Int, changed1: Int, defaults: Int) {
    val loader = ImageLoaders.loaderFor(composer.current(AndroidLocals.context) as Context)
    gi5.c(w00(uri, l00(), loader), modifier, h98(placeholder, fallback, error, 0), null, null, contentScale, true, composer, 0, 0)
}

// ---- effects ----

typealias EffectHelpers = Effects

/** A coroutine scope for the composition's own coroutines (rememberCoroutineScope's), with context added. */
fun Effects.scopeFor(context: CoroutineContext, composer: Composer): CoroutineScope {
    val host = composer.hostScope.coroutineContext
    return CoroutineScope(host + context + Job(host[Job]))
}

// ---- layout ----

val LayoutKit.rowArrangement: Arrangement get() = Arrangement.Start
val LayoutKit.columnArrangement: Arrangement get() = Arrangement.Top

/** fillMaxWidth under its other name. */
fun SizeModifiers.fillFraction(modifier: Modifier3, fraction: Float): Modifier3 = SizeModifiers.fillMaxWidth(modifier, fraction)

/** defaultMinSize with a defaults mask: bit 0 no minWidth, bit 1 no minHeight. */
fun SizeModifiers.minSizeIn(modifier: Modifier3, minWidth: Float, minHeight: Float, mask: Int): Modifier3 =
    SizeModifiers.minSizeIn(modifier, if (mask and 1 != 0) Float.NaN else minWidth, if (mask and 2 != 0) Float.NaN else minHeight)

/** CompositionLocalProvider with several values. */
fun LocalProviders.provide(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    composer.startProviders(values)
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, (changed shr 3) and 0xe)
    composer.endProviders()
}

/** A layer over modifier that hands each tap to block: (changed, composer, modifier, block). */
fun ClickModifiers.clickLayer(changed: Int, composer: Composer, modifier: Modifier3, block: (Any?) -> Unit) {
    composer.startRestartGroup(-1253711066)
    emitNode("Box", modifier then ClickableElement(true, null, null) { block(Unit) })
    composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> ClickModifiers.clickLayer(changed or 1, c as Composer, modifier, block) }
}

/** SubcomposeLayout's measure scope: subcompose composes a slot's content where it is asked for. */
class SlotMeasureScope(@JvmField val composer: Composer) {
    fun subcompose(slotId: Any?, content: Function2<*, *, *>): List<Measurable> {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return emptyList()
    }
}

/** A layout's constraints (packed). */
class LayoutConstraints(@JvmField val value: Long)

/** BoxWithConstraints' scope: the measure scope and the constraints its content was composed under. */
class ConstraintsScope(@JvmField val scope: SlotMeasureScope, @JvmField val constraints: Long) {
    /** The composition's density, which converts the constraints' pixels to dp. */
    @JvmField val density: androidx.compose.ui.unit.Density =
        scope.composer.consume(CompositionLocals.density) as androidx.compose.ui.unit.Density
}

/** A box's measure policy: (scope, measurables, constraints) to what was placed. */
fun interface LayoutMeasure {
    fun measure(scope: SlotMeasureScope, measurables: List<Measurable>, constraints: Long): Any?
}

// ---- state ----

/** derivedStateOf. */
fun StateHelpers.derivedState(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)

private object SearchIconCache {
    @JvmField var search: VectorIcon? = null
}

/** The search icon once built. */
var StateHelpers.cachedSearchIcon: VectorIcon?
    get() = SearchIconCache.search
    set(value) { SearchIconCache.search = value }

/** A list's saver: saved as a plain list, restored as a new list. */
val Savers.listSaver: StateSaver get() = ListSaver.saver

private object ListSaver {
    @JvmField val saver = StateSaver({ _, value -> ArrayList(value as List<*>) }, { ArrayList(it as List<*>) })
}

/**
 * rememberSaveable: the value made by init, kept while inputs stay the same and restored from the
 * registry if it saved one; while in the composition, the registry can save it (by saver).
 */
object StateSavers {
    @JvmStatic fun rememberSaved(inputs: Array<Any?>, saver: StateSaver, init: () -> Any?, composer: Composer, changed: Int): Any? {
        composer.startReplaceGroup(441892779)
        var changedInputs = false
        for (input in inputs) changedInputs = composer.changed(input) or changedInputs
        val registry = composer.current(SaveableLocals.registry) as SaveableRegistry?
        val key = composer.compoundKeyHash.toString(36)
        var value = composer.rememberedValue()
        if (changedInputs || value === Composer.Empty) {
            val restored = registry?.consumeRestored(key)
            value = if (restored is List<*> && restored.isNotEmpty()) saver.restore.invoke(restored[0]) else init()
            composer.updateRememberedValue(value)
        }
        var entry = composer.rememberedValue()
        if (entry !is SavedEntry || entry.registry !== registry || entry.key != key) {
            entry = SavedEntry(registry, key)
            composer.updateRememberedValue(entry)
        }
        val saved = value
        entry.provider = { saver.save.invoke(SaveScope { registry?.canBeSaved(it) ?: true }, saved) }
        composer.endGroup(false)
        return value
    }

    /** One remembered value's place in the registry: registered while it stays in the composition. */
    private class SavedEntry(val registry: SaveableRegistry?, val key: String) : RememberObserver {
        var provider: () -> Any? = { null }
        private var unregister: (() -> Unit)? = null
        override fun onRemembered() { unregister = registry?.registerProvider(key) { provider() } }
        override fun onForgotten() { unregister?.invoke(); unregister = null }
    }
}

// ---- the text context menu ----

/** What a text context menu shows: its items. */
class MenuData(@JvmField val items: List<MenuItem>)

/** One item of a text context menu: its label and what a tap does. */
class MenuItem(@JvmField val label: String, @JvmField val onClick: () -> Unit)

/** What gives a context menu its data. */
fun interface MenuSource {
    fun data(): MenuData
}

/** An open context menu: close() closes it. */
class MenuSession(@JvmField val onClose: () -> Unit) {
    fun close() = onClose()
}

/** A reference to MenuSource.data: (arity, receiver, owner, name, signature, flags, kind). */
class MenuDataReference(
    @JvmField val arity: Int, @JvmField val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = (receiver as MenuSource).data()
}

object ContextMenus {
    /** The menu's items, each closing the session after its action. */
    @JvmStatic fun menuContent(session: MenuSession, data: MenuData, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1107452712)
        emitNode("ContextMenu", Modifier3) {
            for (item in data.items) {
                emitNode("Text", Modifier3 then TextElement(item.label) then ClickableElement(true, null, "button") {
                    item.onClick()
                    session.close()
                })
            }
        }
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> menuContent(session, data, c as Composer, changed or 1) }
    }
}

// ---- vector paths ----

/** A path's reflective curve (the first control point the last curve's second one reflected). */
data class ReflectiveCurveTo(val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()

/** Builds a path's nodes. */
typealias PathSteps = PathBuilder

fun PathBuilder.horizontalLineToRelative(dx: Float) = relativeHorizontalLineTo(dx)
fun PathBuilder.verticalLineToRelative(dy: Float) = relativeVerticalLineTo(dy)
fun PathBuilder.curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = relativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.reflectiveCurveTo(x2: Float, y2: Float, x3: Float, y3: Float) = apply { nodes.add(ReflectiveCurveTo(x2, y2, x3, y3)) }
