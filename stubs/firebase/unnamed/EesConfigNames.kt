// Stand-in for Google Analytics for Firebase's event-enrichment (EES) config parts (renamed), as
// AppEesConfigLoader names them (its bounded cache is stubs/collection's LruCache): the config owner with
// its database of stored configs by app id, and a stored row and its parsed config. On this host the
// database holds what is put in it, in memory.
package unnamed

/** A stored EES config row: its app id and payload. */
class EesRow(@JvmField val appId: String, @JvmField val payload: ByteArray?)

/** An app's EES config, read from its stored payload. */
class EesConfig(@JvmField val appId: String, @JvmField val payload: ByteArray)

/** The stored EES configs by app id. */
class EesDatabase {
    private val rows = java.util.concurrent.ConcurrentHashMap<String, EesRow>()

    fun store(row: EesRow) {
        rows[row.appId] = row
    }

    fun findByAppId(appId: String): EesRow? = rows[appId]
}

/** The owner's services: its database. */
class EesServices {
    @JvmField var database: EesDatabase? = EesDatabase()
}

/** Owns the EES configs: the measurement host, its services, and the cache of parsed configs by app id. */
class EesOwner(@JvmField val host: Any?) {
    @JvmField val services = EesServices()
    @JvmField val cache: LruCache = object : LruCache(20) {}

    /** The stand-in's owner is ready once made. */
    fun ensureReady() {}

    /** Reads a stored payload into a config (null: no payload). */
    fun decrypt(appId: String, payload: ByteArray?): EesConfig? = payload?.let { EesConfig(appId, it) }

    fun populate(appId: String, config: EesConfig?) {
        if (config != null) cache.put(appId, config)
    }
}
