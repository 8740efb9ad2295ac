package unnamed

import kotlinx.serialization.KSerializer

/** Settings2's companion: hands out its serializer. */
class Settings2Companion {
    fun serializer(): KSerializer<Settings2> = Settings2Serializer.serializer
}
