/*
 * Builds and refreshes the node that draws a text field's indicator line. update copies each
 * changed input onto an existing node and asks for one remeasure at the end if enabled, error
 * state, colors, shape or thickness changed. A new interaction source restarts the node's
 * observation coroutine instead. Focused and unfocused thicknesses are fixed at 2.dp and 1.dp, so
 * equals, hashCode and toString vary only with the five constructor values.
 */
package unnamed

import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

class IndicatorLineElement(
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: InteractionSource,
    val colors: TextFieldColors,
    val textFieldShape: Shape?,
) : ModifierNodeElement<IndicatorLineNode>() {
    override fun create() = IndicatorLineNode(
        enabled,
        isError,
        interactionSource,
        colors,
        textFieldShape
    )

    override fun update(node: IndicatorLineNode) {
        var shouldInvalidateMeasurement = false
        if (node.enabled != enabled) {
            node.enabled = enabled
            shouldInvalidateMeasurement = true
        }
        if (node.isError != isError) {
            node.isError = isError
            shouldInvalidateMeasurement = true
        }
        // Checked by identity: the old observeJob is cancelled and a new observe() is launched in
        // the node's coroutineScope, so the node follows the new source in place of the old one.
        if (node.interactionSource !== interactionSource) {
            node.interactionSource = interactionSource
            node.observeJob?.cancel(null)
            node.observeJob = node.coroutineScope.launch { node.observe() }
        }
        if (node.colors != colors) {
            node.colors = colors
            shouldInvalidateMeasurement = true
        }
        // A new shape also drops the draw cache before the remeasure is requested.
        if (node.textFieldShape != textFieldShape) {
            node.textFieldShape = textFieldShape
            node.drawCacheNode.invalidateDrawCache()
            shouldInvalidateMeasurement = true
        }
        // Each update forces the node's thicknesses to 2.dp focused and 1.dp unfocused; once they
        // hold these values, these checks cause no remeasure.
        if (node.focusedThickness != 2.dp) {
            node.focusedThickness = 2.dp
            shouldInvalidateMeasurement = true
        }
        if (node.unfocusedThickness != 1.dp) {
            node.unfocusedThickness = 1.dp
            shouldInvalidateMeasurement = true
        }
        // Several changes in one call still lead to a single invalidateMeasurement.
        if (shouldInvalidateMeasurement) {
            node.invalidateMeasurement()
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorLineElement) return false
        if (enabled != other.enabled) return false
        if (isError != other.isError) return false
        if (interactionSource != other.interactionSource) return false
        if (colors != other.colors) return false
        if (textFieldShape != other.textFieldShape) return false
        if (2.dp != 2.dp) return false
        if (1.dp != 1.dp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (textFieldShape?.hashCode() ?: 0)
        result = 31 * result + 2.dp.hashCode()
        result = 31 * result + 1.dp.hashCode()
        return result
    }

    override fun toString(): String =
        "IndicatorLineElement(enabled=$enabled, isError=$isError, interactionSource=$interactionSource, " +
            "colors=$colors, textFieldShape=$textFieldShape, focusedIndicatorLineThickness=${2.dp}, " +
            "unfocusedIndicatorLineThickness=${1.dp})"
}
