package unnamed

/**
 * The trial paywall's state: loading, error, its full-access subscription [component], and whether
 * the offer that the component selected has details to show (SuspendTaskLambda's last kind sets it).
 */
data class PlayerState4(
    @JvmField val isLoading: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val component: FullAccessSubsViewModel?,
    @JvmField val hasDetails: Boolean,
) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(state: PlayerState4, isLoading: Boolean, isError: Boolean, component: FullAccessSubsViewModel?, hasDetails: Boolean, mask: Int) =
            PlayerState4(
                if (mask and 1 != 0) state.isLoading else isLoading,
                if (mask and 2 != 0) state.isError else isError,
                if (mask and 4 != 0) state.component else component,
                if (mask and 8 != 0) state.hasDetails else hasDetails,
            )
    }
}
