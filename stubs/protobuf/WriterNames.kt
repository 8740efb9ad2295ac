// Stand-in for protobuf-lite's schema-based writer pieces as the merged code names them: the info sources under their other names, the coded output the writer wraps, and a message schema.
package unnamed

import com.google.protobuf.CodedOutputStream

typealias MessageInfoSource = MessageInfoProvider
typealias GeneratedInfoSource = BasicMessageInfoProvider
typealias CompositeInfoSource = CompositeMessageInfoProvider
typealias SchemaRegistry = ProtoSchemaRegistry
typealias InternalCharsets = ProtoCharsets

val BasicMessageInfoProvider.Companion.INSTANCE: BasicMessageInfoProvider
    get() = generated

var CompositeMessageInfoProvider.sources: Array<MessageInfoProvider>
    get() = providers
    set(value) {
        providers = value
    }

val ProtoSchemaRegistry.Companion.INSTANCE: ProtoSchemaRegistry
    get() = instance

val ProtoCharsets.CHARSET: java.nio.charset.Charset
    get() = UTF_8

/** A coded output stream, with [wrapper] the writer that writes messages' fields to it. */
class CodedOutput(@JvmField val stream: CodedOutputStream) {
    @JvmField
    var wrapper: Any? = null

    fun writeTag(fieldNumber: Int, wireType: Int) = stream.writeTag(fieldNumber, wireType)

    fun writeUInt32NoTag(value: Int) = stream.writeUInt32NoTag(value)
}

/** How a message type's fields are written. */
interface MessageSchema {
    /** Writes [message]'s fields through [writer] (the writer over a [CodedOutput]). */
    fun writeTo(message: Any?, writer: Any?)

    /** The bytes [message]'s fields take. */
    fun getSerializedSize(message: Any?): Int
}

/** A message whose size its schema tells. */
interface SerializableMessage {
    fun getSerializedSize(schema: MessageSchema): Int = schema.getSerializedSize(this)
}
