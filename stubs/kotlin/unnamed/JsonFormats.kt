// Stand-in name for kotlinx-serialization's default Json instance (Json.Default) as the decompiled code reads it.
package unnamed

import kotlinx.serialization.json.Json

object JsonFormats {
    @JvmField val DEFAULT: Json = Json.Default
    @JvmField val json: Json = Json.Default
}
