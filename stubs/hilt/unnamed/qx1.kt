// Stand-in for Hilt's view-model factory entry point of an activity: the view models it builds, and the builder of their component.
package unnamed

interface qx1 {
    /** The names of the view model classes that the graph builds. */
    fun viewModelKeys(): Set<String>
}
