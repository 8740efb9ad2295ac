package unnamed

/** The session's cached backend token (binding 3) and the user it belongs to: kept until the user changes or the backend refuses it. */
class CacheHolder {
    @Volatile
    var userId: String? = null

    @Volatile
    var token: String? = null
}
