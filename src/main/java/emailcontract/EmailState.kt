package emailcontract

/** The email sign-in / sign-up screen's state: the form's fields and their errors. */
data class EmailState(
    val isLoading: Boolean,
    val showErrorDialog: Boolean,
    val email: String,
    val emailError: Throwable?,
    val password: String,
    val passwordError: Throwable?,
    val isSignUp: Boolean,
    /** Set once the sign-in or sign-up went through: the screen then leaves. */
    val signedIn: Boolean = false
) {
    /** The form's mode, as the screen shows it (its buttons, the switch between them). */
    val mode: AuthMode
        get() = if (isSignUp) AuthMode.SIGN_UP else AuthMode.SIGN_IN

    val showError: Boolean
        get() = showErrorDialog
}

/** The email form's two modes, signing in first. */
enum class AuthMode {
    SIGN_IN,
    SIGN_UP
}
