// Stand-in for the Retrofit kotlinx-serialization converter's string serializer: a string format that decodes response bodies.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat

class JsonSettings(@JvmField val format: StringFormat) {
    /** The body text decoded by loader: (text, loader). */
    fun decode(text: String, loader: DeserializationStrategy<*>): Any? = format.decodeFromString(loader, text)
}
