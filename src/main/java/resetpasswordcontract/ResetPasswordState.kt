package resetpasswordcontract

/** The reset-password screen's state: the email typed, and whether the reset is sending, failed or sent. */
data class ResetPasswordState(
    val email: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isSent: Boolean
)
