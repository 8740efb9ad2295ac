// Stand-in for a named serialized field of kotlinx.serialization helpers: the field's name and the serializer wrapper that writes its value.
package unnamed

import kotlinx.serialization.KSerializer

/** Wraps the serializer of one field's value. */
class FieldSerializer(@JvmField val serializer: KSerializer<*>)

/** A field by its name and the serializer of its value. */
class SerializedField(@JvmField val name: String, @JvmField val serializer: FieldSerializer)
