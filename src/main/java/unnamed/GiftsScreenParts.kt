package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState

/** The gifts screen's static slots: its top bar's title, which shows nothing (the heading is below the bar). */
object ScreenSlots {
    @JvmField val HEADER_CONTENT = ComposableSlot(0, { _: Any?, _: Any? -> Unit }, false)
}

/** The gifts top bar's actions (kind 0): the coins balance (badgeCount) when known, and the store button (StoreClicked). */
class HeaderLambda(private val badgeCount: Int?, private val onEvent: Function1<Any?, Any?>, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        if (badgeCount != null) Text(badgeCount.toString())
        TextButton(onClick = { onEvent.invoke(StoreClicked) }) { Text("Store") }
        return Unit
    }
}

/** The file the gifts screen's composables were compiled from (named by its function references). */
object GiftsScreenKt

/**
 * The gifts column's effect (kind 0), the screen's one launched effect: it tells onEvent the screen is shown
 * (SCREEN_SHOWN, on which the handler loads the gifts; no other place sends it), then, while it runs, each
 * move of scroll sends SCROLLED_DOWN (further down the column) or SCROLLED_UP.
 */
class ScrollEffectLambda(
    private val scroll: ScrollState,
    private val onEvent: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        onEvent.invoke(GiftsEvents.SCREEN_SHOWN)
        var last = scroll.value
        androidx.compose.runtime.snapshotFlow { scroll.value }.collect { position ->
            if (position > last) onEvent.invoke(GiftsEvents.SCROLLED_DOWN)
            else if (position < last) onEvent.invoke(GiftsEvents.SCROLLED_UP)
            last = position
        }
    }
}

/**
 * The gifts screen's one-time gifts section: each gift with its title and coins, a button with its text that follows
 * its link (GiftClicked) and one that claims it (GiftClaimed) while no claim runs; after a claim, the dialog with the
 * coins it paid (dismissed: GiftDialogDismissed). The section's events go to its component's handler (ReceiverDispatcher kind 28).
 */
object FooterView {
    @JvmStatic fun render(component: GiftsComponent, modifier: Modifier3?, composer: Composer, changed: Int) {
        val state = component.stateStore.state.collectAsState().value
        val onEvent = ReceiverDispatcher(1, component, GiftsComponent::class.java, "onEvent", "onEvent(Lunnamed/GiftEvent;)V", 0, 28)
        Column(modifier ?: Modifier3) {
            for (gift in state.gifts.orEmpty()) {
                Row {
                    Text(gift.title)
                    Text("+${gift.bonus}")
                    TextButton(onClick = { onEvent.invoke(GiftClicked(gift)) }) { Text(gift.buttonText) }
                    TextButton(onClick = { onEvent.invoke(GiftClaimed(gift)) }, enabled = state.claiming == null) { Text("Claim") }
                }
            }
        }
        val claimed = state.dialog
        if (claimed != null) {
            emitNode("AlertDialog", Modifier3) {
                Text("+${claimed.bonus}")
                TextButton(onClick = { onEvent.invoke(GiftDialogDismissed.INSTANCE) }) { Text("OK") }
            }
        }
    }
}

/**
 * The gifts screen's callbacks to its handler: kind 26 back, kind 27 the error dialog dismissed. Both send
 * RESET_STATE (the handler's one event that closes the dialog; it knows no other for back).
 */
class CallbackLambda(private val onAction: Function1<Any?, Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            26, 27 -> onAction.invoke(GiftsEvents.RESET_STATE)
            else -> throw IllegalStateException("No callback of kind $kind")
        }
    }
}
