package unnamed

import kotlinx.serialization.json.Json

/** The sync's JSON and settings. */
class ValueStore(@JvmField val json: Json, @JvmField val params: InitParams)
