package unnamed

/** The services that one consumer takes together, in the order given. */
class ServiceBundle(vararg services: Any?) {
    @JvmField
    val services: List<Any?> = services.toList()
}
