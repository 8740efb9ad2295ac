package unnamed

/**
 * The episodes' pager of the player: when an episode has played to its end (SuspendTaskLambda
 * kind 18), the pager moves to the next one and the player is sent the ended episode's stream.
 */
class EpisodePlayerViewModel(episodes: List<EpisodeInfo>?) : BaseViewModel<PagerState>(PagerState(false, false, null, 0, episodes)) {
    /** The stream links for the player, each with whether it starts at once. */
    @JvmField
    val events = StateFlowHolder2(16)

    fun send(channel: StateFlowHolder2, event: Any?) {
        sendEffect(channel, event)
    }
}

/** The pager's state: loading, error, the failure shown, the current index and the episodes. */
data class PagerState(
    val isLoading: Boolean,
    val isError: Boolean,
    val error: Throwable?,
    val currentIndex: Int?,
    val episodes: List<EpisodeInfo>?,
) {
    companion object {
        /** copy() as the merged blocks call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(state: PagerState, isLoading: Boolean, isError: Boolean, error: Throwable?, currentIndex: Int?, episodes: List<EpisodeInfo>?, mask: Int) =
            PagerState(
                if (mask and 1 != 0) state.isLoading else isLoading,
                if (mask and 2 != 0) state.isError else isError,
                if (mask and 4 != 0) state.error else error,
                if (mask and 8 != 0) state.currentIndex else currentIndex,
                if (mask and 16 != 0) state.episodes else episodes,
            )
    }
}
