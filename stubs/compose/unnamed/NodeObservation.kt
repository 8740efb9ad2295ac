// Stand-in for Compose UI's read observation of modifier nodes (the owner's snapshot observer and a node's observer scope), the platform font pieces (variation settings' text, the weight adjustment, the font resolver) and snapshotFlow: reads outside a composition are not tracked here, so an observed block runs once.
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Build
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A modifier node told when the state that its observed block read has changed. */
interface ObserverModifierNode {
    fun onObservedReadsChanged()
}

/** The scope that a node's reads are observed in; valid while its node is attached. */
class NodeOwnerScope(@JvmField val observerNode: ObserverModifierNode) {
    val isValidOwnerScope: Boolean get() = (observerNode as? Modifier3.Node)?.attached ?: true
}

private val ownerScopes = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Modifier3.Node, NodeOwnerScope>())

/** The observer scope kept for a node, made on first use. */
var Modifier3.Node.ownerScope: NodeOwnerScope?
    get() = ownerScopes[this]
    set(value) {
        if (value == null) ownerScopes.remove(this) else ownerScopes[this] = value
    }

/** Runs blocks whose reads are observed for a scope. */
class SnapshotStateObserver {
    fun observeReads(scope: Any, onValueChangedForScope: Function1<*, *>, block: Function0<*>) {
        block.invoke()
    }
}

/** The owner's observer of the reads of layout, draw and nodes. */
class OwnerSnapshotObserver {
    @JvmField val observer = SnapshotStateObserver()
}

/** The view that owns a composition's nodes. */
interface ComposeOwnerView {
    val snapshotObserver: OwnerSnapshotObserver

    /** The focus owner of the view (the stand-in keeps no focus). */
    fun getFocusOwner(): FocusManagerImpl = FocusManagerImpl()

    /** Measures and places what is pending: the stand-in lays nothing out, so nothing is pending. */
    fun measureAndLayout(sendPointerUpdate: Boolean) {}

    /** The owner of the semantics tree: the stand-in keeps none, so its root is empty. */
    fun getSemanticsOwner(): SemanticsOwner = SemanticsOwner(null)
}

/** The owner of a semantics tree and its root node. */
class SemanticsOwner(@JvmField val rootNode: Any?) {
    fun getRoot(): Any? = rootNode
}

object NodeCallbacks {
    /** Tells a node whose scope is still valid that its observed reads changed. */
    @JvmField val ON_SCOPE_CHANGED: (NodeOwnerScope) -> Unit = { scope ->
        if (scope.isValidOwnerScope) scope.observerNode.onObservedReadsChanged()
    }
}

/** A font's variation settings, in order. */
typealias FontVariationList = VariationSettings

/** One variation setting: an axis and its value at a density. */
interface VariationSetting {
    val axisName: String
    fun toVariationValue(density: Density?): Float
}

/** A setting as a font-variation-settings entry: 'axis' value. */
class VariationFormatter(@JvmField val density: Density) : (Any?) -> CharSequence {
    override fun invoke(setting: Any?): CharSequence {
        val s = setting as VariationSetting
        return "'" + s.axisName + "' " + s.toVariationValue(density)
    }
}

/** One Paint per thread for applying variation settings. */
object PaintCache {
    @JvmField val THREAD_PAINT = ThreadLocal<Paint>()
}

object DensityProvider {
    @JvmStatic fun fromContext(context: Context): Density =
        Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)
}

/** The user's font weight adjustment (API 31). */
class FontWeightApi31 private constructor() {
    fun fontWeightAdjustment(context: Context): Int =
        if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0

    companion object {
        @JvmField val INSTANCE = FontWeightApi31()
    }
}

/** Adds the user's weight adjustment to a requested font weight, within 1..1000. */
class FontWeightInterceptor(@JvmField val fontWeightAdjustment: Int) {
    fun interceptFontWeight(weight: Int): Int =
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE) weight else (weight + fontWeightAdjustment).coerceIn(1, 1000)
}

/** Loads fonts of a family through a context. */
class ContextFontLoader(@JvmField val context: Context, @JvmField val kind: Int)

/** Resolves a font family to a typeface: the platform loader and the weight interceptor. */
class FontResolver(@JvmField val platformLoader: ContextFontLoader, @JvmField val interceptor: FontWeightInterceptor) {
    /** Loads of resource fonts, cached, on the main thread's scope. */
    @JvmField val asyncLoader = AsyncFontLoader(AsyncFontCache(), CoroutineScope(Dispatchers.Main + SupervisorJob()))

    /** The platform's own typefaces, for families that are not resource-based. */
    @JvmField val platformHolder = PlatformHolder(PlatformTypefaces())

    /** The typeface used when a font cannot be loaded: the platform default of that weight and style. */
    @JvmField val fallback: (TypefaceRequest) -> Any? = { platformHolder.instance.createDefault(it.weight, it.style) }
}

/** Holds the platform typefaces. */
class PlatformHolder(@JvmField val instance: PlatformTypefaces)

/** A source whose state's current value can be observed. */
interface ObservedState {
    val state: ObservedValue
}

interface ObservedValue {
    fun currentValue(): Any?
}

/** A flow of values. */
typealias FlowHandle = Flow<Any?>

/** snapshotFlow: the block's value; reads outside a composition are not tracked here, so it is given once. */
fun FlowBuilders.observe(block: Function0<*>): Flow<Any?> = flow<Any?> { this.emit(block.invoke()) }

/** A flow whose collection runs an operator's body. */
interface OperatorBody {
    suspend fun run(collector: FlowCollector<Any?>)
}

fun ComposeHelpers.Companion.buildFlow(operator: OperatorBody): Flow<Any?> = flow<Any?> { operator.run(this) }
