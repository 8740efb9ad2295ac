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

    companion object {
        /**
         * copy() as the email screen's event handler calls it: a set bit of [mask] keeps that field
         * of [state] (bit 0 the mode, 1-6 the fields from isLoading to passwordError); a cleared
         * bit 7 (which has no argument) returns the form to sign-in.
         */
        @JvmStatic
        fun copyOf(
            state: EmailState,
            mode: AuthMode?,
            isLoading: Boolean,
            showErrorDialog: Boolean,
            email: String?,
            emailError: Throwable?,
            password: String?,
            passwordError: Throwable?,
            mask: Int,
        ): EmailState = EmailState(
            if (mask and 2 != 0) state.isLoading else isLoading,
            if (mask and 4 != 0) state.showErrorDialog else showErrorDialog,
            if (mask and 8 != 0) state.email else email ?: "",
            if (mask and 16 != 0) state.emailError else emailError,
            if (mask and 32 != 0) state.password else password ?: "",
            if (mask and 64 != 0) state.passwordError else passwordError,
            if (mask and 1 == 0) mode == AuthMode.SIGN_UP else if (mask and 128 == 0) false else state.isSignUp,
            state.signedIn,
        )
    }
}

/** The email form's two modes, signing in first. */
enum class AuthMode {
    SIGN_IN,
    SIGN_UP
}
