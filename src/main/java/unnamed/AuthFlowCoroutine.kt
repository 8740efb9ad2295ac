/*
 * Runs one email authentication request built from the controller's current email and password
 * state. It then hands the repository result to the controller together with the matching sign-in
 * or sign-up mode.
 */
package unnamed

// Branch 0 runs the sign-in flow, any other branch the sign-up flow.
class AuthFlowCoroutine(
    val owner: AuthFlowController,
    val branch: Int
) {
    /**
     * Email and password are read from state when the call runs, so edits made after launch but
     * before this point are included.
     */
    suspend operator fun invoke() {
        when (branch) {
            0 -> {
                val result = owner.authRepository.signInWithEmail(EmailCredential(owner.state.email, owner.state.password))
                AuthFlowController.applyResult(owner, result, AuthMode.SIGN_IN)
            }
            else -> {
                val result = owner.authRepository.createAccount(EmailCredential(owner.state.email, owner.state.password))
                AuthFlowController.applyResult(owner, result, AuthMode.SIGN_UP)
            }
        }
    }
}
