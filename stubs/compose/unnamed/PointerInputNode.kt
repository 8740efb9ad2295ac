// Stand-in for compose-ui's suspending pointer-input node: holds the handler that runs with the node as its scope.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

open class PointerInputNode(@JvmField var handler: PointerInputEventHandler)
