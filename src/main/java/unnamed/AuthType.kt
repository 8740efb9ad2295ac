package unnamed

/** Which way the auth screen was opened: to join (guest first) or to log in to an account. */
enum class AuthType {
    JOIN,
    LOGIN
}
