// Stand-in for Compose UI/foundation internals that FlexibleWrapper names: the mutator (MutatorMutex and its priority), the 4x4 matrix helpers, the view-to-window matrix calculator, positioned-region tracking and autofill ids.
package unnamed

import android.graphics.RectF
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The priority of a mutation: a higher one may take over a lower one's run. */
enum class Priority { Default, UserInput, PreventUserInput }

/** The block that runs inside a mutation, on the state's accessor. */
typealias ScopeBlock = suspend (StateAccessor) -> Unit

/** The continuation that a performer completes. */
typealias Completion = Continuation<Any?>

/** Runs a block under a state's mutator (continuation-passing: may return the suspension marker). */
interface BlockPerformer {
    fun perform(v: ScopeBlock, c: Completion): Any?
}

/** What a block runs on: the state that it changes. */
class StateAccessor(@JvmField val state: MutatorState?, @JvmField val kind: Int)

/** One mutation: the performer (whose primary is the accessor) and the block. */
class MutateAction(@JvmField val owner: FlexibleWrapper, @JvmField val block: ScopeBlock, @JvmField val extra: Any?) {
    suspend fun run() = block(owner.primary as StateAccessor)
}

/** Mutations of one state run one at a time, each with its priority. */
class MutatorState {
    private val mutex = Mutex()

    @Volatile
    var priority: Priority? = null
        private set

    fun mutate(priority: Priority, action: MutateAction, completion: Completion): Any? {
        val body: suspend () -> Any? = {
            mutex.withLock {
                this.priority = priority
                try {
                    action.run()
                } finally {
                    this.priority = null
                }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** Computes a view's transform to its window, as a 4x4 matrix. */
interface WindowMatrixCalculator {
    fun calculateMatrixToWindow(view: View, s: FloatArray)
}

/** 4x4 matrices in 16 floats, row-major (value of row r, column c at r * 4 + c), row vectors. */
object MatrixOps {
    @JvmStatic
    fun reset(m: FloatArray) {
        for (i in 0 until 16) m[i] = if (i % 5 == 0) 1f else 0f
    }

    @JvmStatic
    fun translate(m: FloatArray, x: Float, y: Float) {
        for (c in 0 until 4) {
            m[12 + c] = m[c] * x + m[4 + c] * y + m[12 + c]
        }
    }
}

/** Matrix products. */
class MatrixSupport {
    companion object {
        /** s becomes other * s: other's transform applies before the one s holds. */
        @JvmStatic
        fun preTransform(s: FloatArray, other: FloatArray) {
            val out = FloatArray(16)
            for (r in 0 until 4) for (c in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) sum += other[r * 4 + k] * s[k * 4 + c]
                out[r * 4 + c] = sum
            }
            out.copyInto(s)
        }
    }
}

/** Platform matrices to 4x4 ones. */
object MatrixConversions {
    @JvmStatic
    fun setFrom(matrix: android.graphics.Matrix, m: FloatArray) {
        val v = FloatArray(9)
        matrix.getValues(v)
        m[0] = v[0]; m[1] = v[3]; m[2] = 0f; m[3] = v[6]
        m[4] = v[1]; m[5] = v[4]; m[6] = 0f; m[7] = v[7]
        m[8] = 0f; m[9] = 0f; m[10] = 1f; m[11] = 0f
        m[12] = v[2]; m[13] = v[5]; m[14] = 0f; m[15] = v[8]
    }
}

/** Where a laid-out node is, in its window. */
interface PositionSource {
    fun boundsInWindow(): RectF
}

/** Told when a node has been positioned (null: it is no longer placed). */
interface PositionObserver {
    fun onPositioned(wm: PositionSource?)
}

/** A node's own bounds (null: all of it) and the locals it reads. */
class BoundsNode(@JvmField var bounds: RectF? = null) {
    @JvmField
    val locals = HashMap<LocalFlags.Key, Any?>()
}

/** A rectangle in window coordinates. */
data class Region(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** A new region (or none) for a holder. */
class RegionUpdate(@JvmField val region: Region?)

/** Keeps a node's current region, offset in the window, and tells its listeners of each update. */
class RegionHolder(@JvmField var offset: android.graphics.PointF? = null) {
    private var region: Region? = null
    private val listeners = ArrayList<(Region?) -> Unit>()

    fun currentRegion(): Region? = region

    fun addListener(listener: (Region?) -> Unit) {
        listeners.add(listener)
    }

    companion object {
        @JvmStatic
        fun dispatch(holder: RegionHolder, update: RegionUpdate) {
            holder.region = update.region
            holder.listeners.forEach { it(update.region) }
        }
    }
}

/** Regions from a positioned node. */
object Regions {
    /** The node's bounds (or its whole box) moved by its window position and the offset; null when empty. */
    @JvmStatic
    fun compute(source: PositionSource, bounds: RectF?, offset: android.graphics.PointF?): Region? {
        val box = source.boundsInWindow()
        val local = bounds ?: RectF(0f, 0f, box.width(), box.height())
        val dx = box.left + (offset?.x ?: 0f)
        val dy = box.top + (offset?.y ?: 0f)
        val region = Region(local.left + dx, local.top + dy, local.right + dx, local.bottom + dy)
        return if (region.right <= region.left || region.bottom <= region.top) null else region
    }
}

/** The locals that a node reads. */
object LocalFlags {
    class Key(@JvmField val default: Any?)

    @JvmField
    val enabled = Key(true)
}

/** Reads a local at a node: its own value, else the local's default. */
object ModifierLocals {
    @JvmStatic
    fun read(node: BoundsNode, key: LocalFlags.Key): Any? = if (node.locals.containsKey(key)) node.locals[key] else key.default
}

/** Autofill ids of virtual children. */
object AutofillIds {
    @JvmStatic
    fun create(session: ContentCaptureSession, parent: AutofillId?, serverId: Long): AutofillId? =
        if (parent == null) null else session.newAutofillId(parent, serverId)
}
