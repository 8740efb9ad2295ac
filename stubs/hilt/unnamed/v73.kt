// Stand-in for Hilt's GeneratedComponentManager: what holds a component (the application, an activity) and gives it.
package unnamed

interface v73 {
    /** The component, built on first use. */
    fun b(): Any
}
