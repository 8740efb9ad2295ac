package unnamed

/**
 * Which way the auth screen was opened: from the start route for a user without a session (the
 * graph's "auth/START"), to join (guest first) or to log in to an account.
 */
enum class AuthType {
    START,
    JOIN,
    LOGIN
}
