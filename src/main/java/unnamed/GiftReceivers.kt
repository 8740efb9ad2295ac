package unnamed

import kotlinx.coroutines.CoroutineScope

/** A one-time gift (the gift config's bonus link): claimed in the app, or got by following its url. */
typealias OneTimeGift = OpenLink

/** The one-time gifts: the list, the gift being claimed, and the dialog shown after a claim. */
data class GiftsComponentState(val gifts: List<OneTimeGift>?, val claiming: OneTimeGift?, val dialog: OneTimeGift?) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyOf(state: GiftsComponentState, gifts: List<OneTimeGift>?, claiming: OneTimeGift?, dialog: OneTimeGift?, mask: Int) =
            GiftsComponentState(
                if (mask and 1 != 0) state.gifts else gifts,
                if (mask and 2 != 0) state.claiming else claiming,
                if (mask and 4 != 0) state.dialog else dialog,
            )
    }
}

/** What the one-time gifts' part of the gifts screen sends. */
sealed interface GiftEvent

class GiftDialogDismissed private constructor() : GiftEvent {
    companion object {
        @JvmField
        val INSTANCE = GiftDialogDismissed()
    }
}

data class GiftClaimed(val gift: OneTimeGift) : GiftEvent

data class GiftClicked(val gift: OneTimeGift) : GiftEvent

/** Opens links in the activity that [activityHolder] holds now. */
class LinkOpener(@JvmField val activityHolder: ActivityHolder)

/**
 * The gifts screen's one-time gifts (GiftsState.oneTimeGiftsComponent), as ReceiverDispatcher's
 * kind 28 (its event handler) uses it.
 */
interface GiftsComponent {
    val scope: CoroutineScope
    val stateStore: StateHolder<GiftsComponentState>
    val giftAnalytics: TrackerHolder
    val linkOpener: LinkOpener

    /** Tells the gifts screen a claim started (true) or ended. */
    val onClaim: (Boolean) -> Unit
    val onOpenFailed: () -> Unit

    /** Claims [gift] at the backend and shows the dialog. */
    suspend fun claim(gift: OneTimeGift)

    /** Reports that the viewer followed [gift]'s link. */
    suspend fun reportOpened(gift: OneTimeGift)
}

/** The gifts' work: mode 0 claims the gift, mode 1 reports its link followed. */
class GiftTask(
    private val component: GiftsComponent,
    private val gift: OneTimeGift,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) component.claim(gift) else component.reportOpened(gift)
    }
}
