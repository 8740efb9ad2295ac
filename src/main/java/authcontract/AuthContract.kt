package authcontract

/** The auth screen's state. */
typealias AuthState = unnamed.AuthState

/** What the user does on the auth screen. */
typealias AuthIntent = AuthAction

sealed class AuthAction {
    object JoinNow : AuthAction()
    object EmailClick : AuthAction()
    object FacebookClick : AuthAction()
    object GoogleClick : AuthAction()
    object Continue : AuthAction()
    object Confirm : AuthAction()
    object Back : AuthAction()
}

/** What the auth screen does once: start the guest join, open email login, start the social login, go back. */
sealed class AuthEffect {
    object StartJoinFlow : AuthEffect()
    object OpenEmailLogin : AuthEffect()
    object StartSocialLogin : AuthEffect()
    object NavigateBack : AuthEffect()
}
