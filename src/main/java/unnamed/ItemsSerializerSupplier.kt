package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/** Makes the serializer of a list field on first use; kind 4 is the one-time gifts of the gifts config, kept as JSON. */
class ItemsSerializerSupplier(@JvmField val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        4 -> ListSerializer(JsonElement.serializer())
        else -> throw IllegalArgumentException("No list serializer of kind $kind")
    }
}
