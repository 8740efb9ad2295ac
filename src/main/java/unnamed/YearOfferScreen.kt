package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

/**
 * The year offer dialog ("year_offer_route"): the offer, its old price and until when it runs;
 * a subscription bought before can be restored. It closes ([onClose]) on close, or once the view
 * model has restored a subscription.
 */
fun YearOfferScreen(
    viewModel: SpecialOfferViewModel,
    onClose: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(state.closeScreen) {
        if (state.closeScreen) onClose.invoke()
    }
    Column {
        Text("Special offer")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        state.subscription?.let { Text("Full access for a year (${it.productId})") }
        state.oldPrice?.let { Text("Instead of $it") }
        state.deadline?.let { Text("Until $it") }
        when (state.error) {
            UiStateMode.RESTORE -> Text("No subscription to restore")
            UiStateMode.PURCHASE_VALIDATION -> Text("Your purchase is being validated")
            null -> Unit
        }
        Button(onClick = { viewModel.restore() }, enabled = !state.isLoading) { Text("Restore purchase") }
        TextButton(onClick = { onClose.invoke() }) { Text("Close") }
    }
}
