package facebookcontract

/** The Facebook sign-in screen's state; [isDone] once the login signed the user in. */
data class FacebookLoginState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isDone: Boolean = false
)
