// Stand-in for Compose's snapshot apply observers: the registered observers (functions of the changed
// set and the snapshot), replaced, never mutated, while holding the lock.
package unnamed

object ApplyObservers {
    @JvmField val lock = Any()

    @JvmField var listeners: List<Function2<*, *, *>> = emptyList()
}
