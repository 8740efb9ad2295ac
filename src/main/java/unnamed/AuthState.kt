package unnamed

/**
 * Immutable screen state; changes are made by copying with new values.
 */
data class AuthState(
    val authType: AuthType,
    val urlPrivacyPolicy: String,
    val urlTermsOfUse: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val showErrorDialog: Boolean,
    val onAuthorizedInfo: OnAuthorizedInfo?,
    val restartApp: Boolean,
    val closeScreen: Boolean,
    val pendingUser: NavigationRecord? = null
) {
    /** The sign-in is done and the screen closes: what waits for it may go on. */
    val completed: Boolean get() = closeScreen
}
