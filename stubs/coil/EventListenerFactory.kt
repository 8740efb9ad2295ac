// Stand-in for Coil's EventListener.Factory: the default factory, whose listeners ignore every event.
package unnamed

class EventListenerFactory private constructor() {
    override fun toString(): String = "EventListener.Factory.NONE"

    companion object {
        @JvmField
        val DEFAULT = EventListenerFactory()
    }
}
