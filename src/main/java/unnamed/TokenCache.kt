package unnamed

/** The billing token of this install, kept once the billing client has given it. */
class TokenCache {
    @Volatile
    var token: String? = null
}
