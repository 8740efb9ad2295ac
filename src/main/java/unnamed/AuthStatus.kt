package unnamed

/** Whether a user is signed in. */
enum class AuthStatus {
    AUTHORIZED,
    UNAUTHORIZED
}
