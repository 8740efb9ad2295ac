package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/**
 * Composable blocks (composer, changed) over two captured values, by kind. 15: the main screen's message dialog's
 * content (first: its MessageDialogState, second: what dismisses it): the message and a button that dismisses it.
 */
class ComposeLambda6(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            15 -> {
                val state = first as MessageDialogState
                val onDismiss = second as Function0<Any?>
                emitNode("Column", Modifier3) {
                    Text(state.message ?: "")
                    TextButton(onClick = { onDismiss.invoke() }) { Text("OK") }
                }
            }
            else -> throw IllegalStateException("No composable of kind $kind")
        }
        return Unit
    }
}
