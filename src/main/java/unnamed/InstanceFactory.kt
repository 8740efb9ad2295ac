package unnamed

/** Builds a new instance on each get(). */
interface InstanceFactory {
    fun get(): Any?
}
