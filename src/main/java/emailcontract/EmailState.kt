package emailcontract

/** The email sign-in / sign-up screen's state: the form's fields and their errors. */
data class EmailState(
    val isLoading: Boolean,
    val showErrorDialog: Boolean,
    val email: String,
    val emailError: Throwable?,
    val password: String,
    val passwordError: Throwable?,
    val isSignUp: Boolean
)
