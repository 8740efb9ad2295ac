// Stand-in for Compose's host view: runs a composition, composes again when state it read changes, and shows and drives the node tree as text.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

/**
 * Holds one composition. setContent composes; a change to state that the content read composes
 * again; effects run on this host's queue, which settle drains. print gives the node tree, tap,
 * type and back act on it as a user would.
 */
class ComposeHost @JvmOverloads constructor(val context: android.content.Context? = null) {
    /** The Android view that shows this composition, if one does. */
    var view: android.view.View? = null
    private val composer = Composer(this)
    val root = UiNode("Root")
    private var content: ((Composer) -> Unit)? = null
    private var composing = false
    private var settling = false
    @Volatile private var dirty = false
    private val thread: Thread = Thread.currentThread()
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val handler: android.os.Handler? = android.os.Looper.myLooper()?.let { android.os.Handler(it) }

    /** Runs the effects' coroutines on this host's thread, between compositions. */
    val dispatcher: CoroutineDispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            queue.add(block)
            handler?.post { settle() }
        }
    }

    /** An effect's failure, thrown to whoever settles next (as a composition's effect failure crashes the app). */
    private var failure: Throwable? = null

    /** The scope that effects launch in; cancelled by dispose. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e -> failure = e })

    /** What BackHandler registered, latest last. */
    internal val backHandlers = ArrayList<BackEntry>()

    internal class BackEntry(var enabled: Boolean, var onBack: () -> Unit)

    /** A back handler while it stays in the composition: registered when remembered, removed when forgotten. */
    internal inner class BackRegistration(val entry: BackEntry) : RememberObserver {
        override fun onRemembered() { backHandlers.add(entry) }
        override fun onForgotten() { backHandlers.remove(entry) }
    }

    /** Composes a Kotlin composable. */
    fun setContent(content: () -> Unit) = setContentWith { content() }

    /** Composes a Java composable, called as (composer, changed). */
    fun setContent(content: Function2<Any?, Any?, Any?>) = setContentWith { content.invoke(it, 1) }

    private fun setContentWith(block: (Composer) -> Unit) {
        content = block
        dirty = true
        settle()
    }

    private fun rootLocals(): CompositionLocals2 {
        val ctx = context ?: return CompositionLocals2.EMPTY
        val metrics = ctx.resources.displayMetrics
        return CompositionLocals2.EMPTY.plus(arrayOf(
            AndroidLocals.context provides ctx,
            AndroidLocals.configuration provides ctx.resources.configuration,
            AndroidLocals.RESOURCES provides ctx.resources,
            CompositionLocals.density provides androidx.compose.ui.unit.Density(metrics.density, ctx.resources.configuration.fontScale),
            AndroidLocals.view provides view,
            LifecycleLocals.owner provides (ctx as? androidx.lifecycle.LifecycleOwner),
            SavedStateLocals.owner provides (ctx as? androidx.savedstate.SavedStateRegistryOwner),
        ))
    }

    /** Marks the composition out of date: it composes again now, or after the current pass. */
    fun invalidate() {
        dirty = true
        if (Thread.currentThread() === thread && !composing) settle() else handler?.post { settle() }
    }

    /** Composes while out of date and runs queued effect work, until nothing is left. */
    fun settle() {
        // A settle already running (a state written by effect work it runs) picks the change up itself.
        if (composing || settling || Thread.currentThread() !== thread) return
        settling = true
        try {
            drain()
        } finally {
            settling = false
        }
    }

    private fun drain() {
        var rounds = 0
        while (rounds++ < 1000) {
            if (dirty) {
                dirty = false
                val c = content ?: return
                composing = true
                try {
                    composer.composeRoot(root, rootLocals(), c)
                } finally {
                    composing = false
                }
                continue
            }
            val task = queue.poll() ?: break
            task.run()
            failure?.let { failure = null; throw it }
        }
    }

    // ---- the tree as text, and acting on it ----

    /** The tree as indented lines: each node's kind, text, description and what it does. */
    fun print(): String {
        settle()
        val sb = StringBuilder()
        fun walk(node: UiNode, depth: Int) {
            node.refresh()
            val shows = node.text != null || node.description != null || node.testTag != null || node.flags.isNotEmpty() || node.name != "Layout"
            val next = if (shows) {
                repeat(depth) { sb.append("  ") }
                sb.append(node.line()).append('\n')
                depth + 1
            } else depth
            node.children.forEach { walk(it, next) }
        }
        root.children.forEach { walk(it, 0) }
        return sb.toString()
    }

    /**
     * The first node, depth first, whose text, description or tag is label (exactly, else ignoring
     * case, else containing it), else the first of that kind (Switch, TextField, ...).
     */
    fun find(label: String): UiNode? {
        val all = ArrayList<UiNode>()
        fun walk(node: UiNode) { node.refresh(); all.add(node); node.children.forEach { walk(it) } }
        root.children.forEach { walk(it) }
        fun names(n: UiNode) = listOfNotNull(n.text, n.description, n.testTag)
        return all.firstOrNull { n -> names(n).any { it == label } }
            ?: all.firstOrNull { n -> names(n).any { it.equals(label, true) } }
            ?: all.firstOrNull { n -> names(n).any { it.contains(label, true) } }
            ?: all.firstOrNull { n -> n.name == label }
    }

    private fun parentsOf(target: UiNode): List<UiNode> {
        fun path(node: UiNode, trail: List<UiNode>): List<UiNode>? {
            if (node === target) return trail + node
            for (c in node.children) path(c, trail + node)?.let { return it }
            return null
        }
        return path(root, emptyList())?.reversed() ?: emptyList()
    }

    /** Taps the node found by label, or the nearest node around it that can be tapped. False when there is none. */
    fun tap(label: String): Boolean {
        settle()
        val node = find(label) ?: return false
        val click = parentsOf(node).firstNotNullOfOrNull { it.onClick } ?: return false
        click()
        settle()
        return true
    }

    /** Types text into the field found by label (its description, label or current text), replacing its value. */
    fun type(label: String, text: String): Boolean {
        settle()
        val node = find(label)
        val change = node?.let { n -> parentsOf(n).firstNotNullOfOrNull { it.onValueChange } }
            ?: firstField(root)?.takeIf { node == null && label.isEmpty() }?.onValueChange
            ?: return false
        change(text)
        settle()
        return true
    }

    private fun firstField(node: UiNode): UiNode? {
        node.refresh()
        if (node.onValueChange != null) return node
        return node.children.firstNotNullOfOrNull { firstField(it) }
    }

    /** Goes back through the latest enabled BackHandler. False when none takes it. */
    fun back(): Boolean {
        settle()
        val entry = backHandlers.lastOrNull { it.enabled } ?: return false
        entry.onBack()
        settle()
        return true
    }

    /** Leaves the composition: effects are disposed and coroutines cancelled. */
    fun dispose() {
        composer.disposeAll()
        scope.cancel()
        content = null
    }
}
