// Stand-in for Compose's observable state: a value whose reads during composition are recorded, and whose writes compose again.
package unnamed

/** A value read by composables; a change composes again every composition that read it. */
open class SnapshotState<T>(value: T) : androidx.compose.runtime.MutableState<T> {
    private val readers = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ComposeHost, Boolean>())

    @Volatile private var held: T = value

    override var value: T
        get() {
            Composer.active?.let { synchronized(readers) { readers.add(it.host) } }
            return held
        }
        set(v) {
            if (held == v) return
            held = v
            val hosts = synchronized(readers) { ArrayList(readers) }
            hosts.forEach { it.invalidate() }
        }


    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }

    override fun toString() = "State($held)"
}


/** The state that composables read and write, under the name the decompiled code casts to. */
typealias StateSource = androidx.compose.runtime.MutableState<Any?>

/** Observable state holding a float (mutableFloatStateOf), read and written as floatValue. */
class FloatState(value: Float) : SnapshotState<Float>(value) {
    fun getFloatValue(): Float = value
    fun setFloatValue(floatValue: Float) { value = floatValue }
}
