// Stand-in for Compose's Android-view interop (AndroidView's node): the node factory that makes the hosted view from the
// composition's context, the setters of the node's fields, the modifiers the host node carries, and the locals it reads
// (view, lifecycle owner, saved-state owner). Nothing is laid out or drawn: the node shows the hosted view's class.
package unnamed

import android.content.Context
import android.view.View
import java.util.WeakHashMap

/** The callbacks a hosted view is given when the caller gives none. */
object ViewCallbacks {
    /** Does nothing with the view (NoOpUpdate). */
    @JvmField val NO_OP: Function1<Any?, Unit> = { _: Any? -> }
}

/** The modifiers a view host's node carries (focus, input, nested-scroll and semantics interop): they add nothing here. */
class ViewHostModifier private constructor() : Modifier3.Element {
    override fun toString() = "ViewHost"

    companion object {
        @JvmField val INSTANCE = ViewHostModifier()
    }
}

class InputHostModifier private constructor() : Modifier3.Element {
    override fun toString() = "InputHost"

    companion object {
        @JvmField val INSTANCE = InputHostModifier()
    }
}

class FocusHostModifier private constructor() : Modifier3.Element {
    override fun toString() = "FocusHost"

    companion object {
        @JvmField val INSTANCE = FocusHostModifier()
    }
}

class SemanticsHostModifier private constructor() : Modifier3.Element {
    override fun toString() = "SemanticsHost"

    companion object {
        @JvmField val INSTANCE = SemanticsHostModifier()
    }
}

/** The composition's density, under the name the view host reads it by. */
val UiLocals.density get() = CompositionLocals.density

private val viewLocal = CompositionLocal<View?> { null }

/** The Android view that shows the composition (LocalView). */
val AndroidLocals.view: CompositionLocal<View?> get() = viewLocal

/** The lifecycle owner of the composition (LocalLifecycleOwner). */
object LifecycleLocals {
    @JvmField val owner = CompositionLocal<androidx.lifecycle.LifecycleOwner?> { null }
}

/** The saved-state registry owner of the composition (LocalSavedStateRegistryOwner). */
object SavedStateLocals {
    @JvmField val owner = CompositionLocal<androidx.savedstate.SavedStateRegistryOwner?> { null }
}

typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner?
typealias SavedStateHolder = androidx.savedstate.SavedStateRegistryOwner?

/** A range's length (its end less its start, whichever way round they are). */
fun TextRanges.length(range: Long): Int = Math.abs(end(range) - start(range))

object CompositionContexts {
    /** The parent composition context of a place: under the stand-in every place has its composer's. */
    @JvmStatic fun rememberContext(composer: Composer): Any = composer
}

/** What a view host's node holds: the hosted view and the values the composition set on it. */
class ViewHostHolder(
    @JvmField val view: View,
    @JvmField val parentContext: Any?,
    @JvmField val registry: SaveableRegistry?,
    @JvmField val keyHash: Int,
) {
    @JvmField var density: Any? = null
    @JvmField var lifecycleOwner: Any? = null
    @JvmField var savedStateOwner: Any? = null
    @JvmField var layoutDirection: Any? = null
    @JvmField var releaseBlock: Function1<*, *>? = null

    /** Set by the composition; the view is updated by it at once. */
    var updateBlock: Function1<*, *>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            (value as Function1<Any?, Any?>?)?.invoke(view)
        }
}

/**
 * The node factory of a view host: (context, factory, parentContext, registry, keyHash, ownerView). The node's view is
 * made by factory from the context.
 */
class ViewHostFactory(
    @JvmField val context: Context,
    @JvmField val factory: Function1<*, *>,
    @JvmField val parentContext: Any?,
    @JvmField val registry: SaveableRegistry?,
    @JvmField val keyHash: Int,
    @JvmField val ownerView: View,
) : Function0<UiNode> {
    override fun invoke(): UiNode {
        @Suppress("UNCHECKED_CAST")
        val view = (factory as Function1<Any?, Any?>).invoke(context) as View
        val node = UiNode("AndroidView")
        ViewHostSetters.holders[node] = ViewHostHolder(view, parentContext, registry, keyHash)
        return node
    }
}

/** The setters of a view host node's fields. */
object ViewHostSetters {
    /** The holder of each view host node. */
    internal val holders = WeakHashMap<UiNode, ViewHostHolder>()

    @JvmStatic fun holderOf(node: UiNode): ViewHostHolder = holders[node] ?: error("Not a view host node: $node")

    private fun holderSetter(block: (ViewHostHolder, Any?) -> Unit): ComposeSetter = object : ComposeSetter {
        override fun invoke(node: UiNode, value: Any?) = block(holderOf(node), value)
    }

    /** The node's modifier; the node shows the hosted view's class. */
    @JvmField val setModifier: ComposeSetter = object : ComposeSetter {
        override fun invoke(node: UiNode, value: Any?) =
            node.applyModifier((value as Modifier3) then SemanticsElement(description = holderOf(node).view.javaClass.simpleName))
    }
    @JvmField val setDensity = holderSetter { h, v -> h.density = v }
    @JvmField val setLifecycle = holderSetter { h, v -> h.lifecycleOwner = v }
    @JvmField val setSavedState = holderSetter { h, v -> h.savedStateOwner = v }
    @JvmField val setLayoutDirection = holderSetter { h, v -> h.layoutDirection = v }

    /** The update block: runs on the view when set. */
    @JvmField val setThirdCallback = holderSetter { h, v -> h.updateBlock = v as Function1<*, *>? }

    /** The release block, for when the view leaves. */
    @JvmField val setSecondCallback = holderSetter { h, v -> h.releaseBlock = v as Function1<*, *>? }
}
