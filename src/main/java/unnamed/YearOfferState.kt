/*
 * Immutable holder of loading and error status, an OfferCandidate, an old price, a deadline and
 * two flags. Its companion builds modified copies whose kept fields are selected by a bit mask.
 */
package unnamed

import java.time.Instant

data class YearOfferState(
    val isLoading: Boolean,
    val error: UiStateMode?,
    val subscription: OfferCandidate?,
    val oldPrice: String?,
    val deadline: Instant?,
    val showRestoreSubDialog: Boolean,
    val closeScreen: Boolean,
) {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 map to the six fields in order. Mask 6 keeps state.error and
     * state.subscription and takes the other four from the arguments; mask 63 rebuilds state
     * unchanged. closeScreen cannot be changed this way.
     */
    companion object {
        /** copy() as the purchase flow's listener calls it: a set bit of [mask] keeps that field of [state]; closeScreen is kept. */
        @JvmStatic
        fun copy(
            state: YearOfferState,
            isLoading: Boolean,
            error: UiStateMode?,
            subscription: OfferCandidate?,
            oldPrice: String?,
            deadline: Instant?,
            showRestoreSubDialog: Boolean,
            mask: Int,
        ): YearOfferState = YearOfferState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.subscription else subscription,
            if (mask and 8 != 0) state.oldPrice else oldPrice,
            if (mask and 16 != 0) state.deadline else deadline,
            if (mask and 32 != 0) state.showRestoreSubDialog else showRestoreSubDialog,
            state.closeScreen,
        )
    }
}
