package googlecontract

/** The Google sign-in screen's state. */
data class GoogleLoginState(
    val isLoading: Boolean,
    val isError: Boolean
)
