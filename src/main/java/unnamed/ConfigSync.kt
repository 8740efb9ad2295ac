package unnamed

/** What the app's lifecycle observer (binding 1) works with: the account, the client's context and the log. */
class ConfigSync(
    @JvmField val authRepository: AuthRepository,
    @JvmField val params: InitParams,
    @JvmField val context: FlexibleWrapper,
    @JvmField val logger: Logger3,
)
