// Stand-in for the selection-handle contract that the app's SelectionHandleState implements:
// the controller's setters and the types they take. The stand-in draws no handles and sends no drags.
package unnamed

/** Where a selection's layout coordinates come from. */
interface CoordinatesSource

/** One anchor or handle of a selection. */
interface Handle

/** A drag callback of a selection handle. */
interface StateListener : (Any?) -> Unit

/** What a selection handle's holder is told: drag callbacks, coordinates, enabled. */
interface SelectionController {
    fun setOnDragStart(stateListener: StateListener)
    fun setOnDragEnd(stateListener: StateListener)
    fun isEnabled(): Boolean
    fun setEnabled(z: Boolean)
    fun setCoordinates(coordinatesSource: CoordinatesSource)
}
