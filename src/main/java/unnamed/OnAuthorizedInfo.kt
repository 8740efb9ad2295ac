package unnamed

/** What the auth screen learns once a sign-in succeeds: whether it made a new account. */
data class OnAuthorizedInfo(val authMode: AuthMode)
