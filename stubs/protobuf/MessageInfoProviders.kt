// Stand-in for protobuf-lite's message info factories and schema registry (renamed): which message classes have their info, tried in order.
package unnamed

import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

/** Knows the message info of some message classes. */
interface MessageInfoProvider {
    fun isSupported(type: Class<*>): Boolean
}

/** kind 0: generated messages (the generated provider); any other kind: none (the empty provider). */
class BasicMessageInfoProvider(@JvmField val kind: Int) : MessageInfoProvider {
    override fun isSupported(type: Class<*>): Boolean = kind == 0 && GeneratedMessage::class.java.isAssignableFrom(type)

    companion object {
        @JvmField
        val generated = BasicMessageInfoProvider(0)
    }
}

/** Asks its providers in order. */
class CompositeMessageInfoProvider {
    @JvmField
    var providers: Array<MessageInfoProvider> = emptyArray()

    fun isSupported(type: Class<*>): Boolean = providers.any { it.isSupported(type) }
}

/** The schemas made so far, by message class. */
class ProtoSchemaRegistry private constructor() {
    @JvmField
    val schemas = ConcurrentHashMap<Class<*>, Any>()

    companion object {
        @JvmField
        val instance = ProtoSchemaRegistry()
    }
}

object ProtoCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
