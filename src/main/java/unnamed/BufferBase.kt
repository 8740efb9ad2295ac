package unnamed

/** One of the two things a ServiceBinding's service is built from. */
interface Dependency

/** The service a ServiceBinding builds from two dependencies and a config; [kind] tells which (14 there). */
class BufferBase(
    @JvmField val first: Dependency,
    @JvmField val second: Dependency,
    @JvmField val config: Any?,
    @JvmField val kind: Int,
)
