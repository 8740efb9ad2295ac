// Stand-in for Compose runtime pieces under the names the merged code uses: a fixed state, the state factory, the mutable vector, the retained-values store, shared defaults and the runtime's errors.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A state whose value never changes. */
class ConstantBooleanState(override val value: Boolean) : State<Boolean>

object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value)
}

/** An entry a vector holds. */
interface VectorEntry

/** A growable list over an array (Compose's MutableVector): the first size slots of content are the items. */
class ObjectVector(initial: Array<out Any?>) {
    @JvmField
    var content: Array<Any?> = arrayOfNulls<Any?>(maxOf(initial.size, 1)).also { System.arraycopy(initial, 0, it, 0, initial.size) }

    @JvmField
    var size = 0

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
        return true
    }

    operator fun get(index: Int): Any? {
        if (index !in 0 until size) throw IndexOutOfBoundsException("Index $index, size $size")
        return content[index]
    }
}

/** The values a composition keeps while it is away, entered into one composition at a time. */
class ManagedValueStore {
    @JvmField
    val values = LinkedHashMap<Any?, Any?>()

    @JvmField
    var entered = false

    @JvmField
    var disposed = false

    /** Starts keeping the values of the composition it entered. */
    fun enter() {
        values.clear()
    }
}

/** Makes the maps of shared default values. */
class SharedDefaults private constructor() {
    fun create(): MutableMap<Any?, Any?> = LinkedHashMap()

    companion object {
        @JvmField
        val instance = SharedDefaults()
    }
}

/** The Compose runtime's failures. */
object ComposeErrors {
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)

    /** Reports a misuse of the runtime's API. */
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)

    /** The failure of a composable that reached a branch its group (key) cannot take. */
    @JvmStatic
    fun invalidBranch(composer: Any?, key: Int, inserting: Boolean): Throwable =
        IllegalStateException("Unexpected branch in group $key" + if (inserting) " while inserting" else "")
}
