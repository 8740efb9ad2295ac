package unnamed

/**
 * The settings screen's state: the [page] shown (a [SettingsPage], or the controller of a step that
 * opened over it), the [dialog] open over it (null when none), whether the top bar shows (hidden
 * while the list scrolls down), whether going back is allowed, and whether it is loading.
 */
data class DialogState(
    val page: Any?,
    val dialog: Any?,
    val showsTopBar: Boolean,
    val canGoBack: Boolean,
    val isLoading: Boolean
) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(
            state: DialogState,
            page: Any?,
            dialog: Any?,
            showsTopBar: Boolean,
            canGoBack: Boolean,
            isLoading: Boolean,
            mask: Int
        ): DialogState = DialogState(
            if (mask and 1 != 0) state.page else page,
            if (mask and 2 != 0) state.dialog else dialog,
            if (mask and 4 != 0) state.showsTopBar else showsTopBar,
            if (mask and 8 != 0) state.canGoBack else canGoBack,
            if (mask and 16 != 0) state.isLoading else isLoading
        )
    }
}

/** The pages of the settings screen; it opens on [INITIAL]. */
enum class SettingsPage {
    INITIAL
}
