package unnamed

import java.time.Instant

/**
 * Immutable screen state; change fields through copy().
 */
data class YearOfferState(
    val isLoading: Boolean,
    val error: UiStateMode?,
    val subscription: OfferCandidate?,
    val oldPrice: String?,
    val deadline: Instant?,
    val showRestoreSubDialog: Boolean,
    val closeScreen: Boolean,
)
