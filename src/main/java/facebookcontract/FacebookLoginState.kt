package facebookcontract

/** The Facebook sign-in screen's state. */
data class FacebookLoginState(
    val isLoading: Boolean,
    val isError: Boolean
)
