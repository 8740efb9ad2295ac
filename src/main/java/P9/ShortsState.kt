package P9

import unnamed.ShortVideo

/** The shorts screen's state; [shorts] stays null until a load succeeds. */
data class ShortsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val shorts: List<ShortVideo>?,
    val current: ShortVideo?,
)
