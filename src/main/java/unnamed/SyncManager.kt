package unnamed

/** Binding 29: syncs with the backend, reading and writing its data as JSON. */
class SyncManager(@JvmField val api: DemandApi, @JvmField val store: ValueStore, @JvmField val params: InitParams)
