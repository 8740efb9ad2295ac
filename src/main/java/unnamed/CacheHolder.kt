package unnamed

/** The session's cached backend token (binding 3): set once fetched, cleared when the backend refuses it. */
class CacheHolder {
    @Volatile
    var token: String? = null
}
