package unnamed

/**
 * The start screen's state: loading, a failed user sync, and where to go next (an update is
 * required, sign in, onboarding, or main).
 */
data class StartState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isUpdateRequired: Boolean,
    val navigateToAuth: Boolean,
    val navigateToOnboarding: Boolean,
    val navigateToMain: Boolean
) {
    companion object {
        /**
         * Copies [state], taking each field from it when its bit in [mask] is set. isLoading and
         * isError take the arguments; the other fields have none, so a clear bit sets them true.
         */
        @JvmStatic
        fun copy(state: StartState, isLoading: Boolean, isError: Boolean, mask: Int): StartState =
            StartState(
                if ((mask and 0x1) != 0) state.isLoading else isLoading,
                if ((mask and 0x2) != 0) state.isError else isError,
                if ((mask and 0x4) != 0) state.isUpdateRequired else true,
                if ((mask and 0x8) != 0) state.navigateToAuth else true,
                if ((mask and 0x10) != 0) state.navigateToOnboarding else true,
                if ((mask and 0x20) != 0) state.navigateToMain else true
            )

        @JvmStatic
        fun copyWith(state: StartState, isLoading: Boolean, isError: Boolean, mask: Int): StartState =
            copy(state, isLoading, isError, mask)
    }
}

/** The start view model's name for [StartState]. */
typealias StartUiState = StartState
