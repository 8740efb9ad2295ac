/*
 * Declares a shared spring timing and a composable that shows a header, titled with the privacy
 * string, over the given content inside an aligned box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val defaultSpring: AnimationTiming =
    timedSpec(
        300,
        2,
        standardEasing,
    )

@Composable
fun TitledPanel(content: ComposableSlot) {
    // The string is resolved during composition, so the header lambda only captures text that is
    // already loaded.
    val text = stringResource(R.string.privacy)
    val zone = AlignmentConstants.horizontalAlignment
    val modifier = AlignmentModifier(zone)
    val alignment = AlignmentConstants.boxAlignment
    Box(
        modifier = modifier,
        contentAlignment = alignment,
    ) {
        PanelHeader(
            headerStyle(),
            { Text(text) },
            headerShape(),
            null,
            false,
            content,
        )
    }
}
