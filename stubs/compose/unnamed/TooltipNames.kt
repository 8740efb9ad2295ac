// Stand-in for material3's tooltip box under the names the code calls it by: the content, with its
// tooltip shown above it while the tooltip state is visible (the stand-in places nothing).
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Where a tooltip goes relative to its anchor: the plain tooltip's place, above it. */
class TooltipPosition(val spacing: Float)

/** Whether a tooltip shows; showing it recomposes its box. */
class TooltipState(initialIsVisible: Boolean = false, val isPersistent: Boolean = false) {
    var isVisible by mutableStateOf(initialIsVisible)
        private set

    fun show() { isVisible = true }

    fun dismiss() { isVisible = false }
}

/** The plain tooltip's position provider (4.dp above the anchor). */
fun headerStyle(): TooltipPosition = remember { TooltipPosition(4f) }

/** A tooltip state kept by the composition, hidden at first. */
fun headerShape(): TooltipState = remember { TooltipState() }

/** A tooltip box: [content], and [tooltip] while [state] is visible. */
fun PanelHeader(positionProvider: TooltipPosition, tooltip: () -> Unit, state: TooltipState, modifier: Modifier3?,
                focusable: Boolean, content: ComposableSlot) =
    emitNode("TooltipBox", modifier ?: Modifier3) {
        content.invoke(currentComposer, 0)
        if (state.isVisible) emitNode("Tooltip", Modifier3) { tooltip() }
    }

typealias AlignmentModifier = AlignElement
