// Stand-in for kotlinx.serialization's descriptor builder as SwitchedFunction1's bodies call it
// (elements by name, annotations as a plain field), the polymorphic serializer's parts those bodies
// read, and a JSON object builder that merges objects into one.
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects a class descriptor's elements (name and descriptor, in order) and its annotations. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField var annotations: List<*> = emptyList<Any?>()
    @JvmField val elementNames = ArrayList<String>()
    @JvmField val elementDescriptors = ArrayList<SerialDescriptor>()

    companion object {
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}

/** A serializer's annotation list, as its descriptor takes it. */
class ListProvider(@JvmField val items: List<*>)

/** A polymorphic serializer's base class and the annotations its descriptor gets. */
class PolyTypeSerializer(@JvmField val baseClass: Any, @JvmField val annotations: List<*>)

/** The descriptor of String's serializer. */
object StringSerializerHolder {
    @JvmField val DESCRIPTOR: SerialDescriptor = String.serializer().descriptor
}

/** A JSON object's members in order; [merge] copies them into a builder, [build] gives the result. */
class JsonObjectImpl(private val members: LinkedHashMap<String, Any?> = LinkedHashMap()) {
    fun merge(target: JsonObjectImpl) {
        target.members.putAll(members)
    }

    fun build(): JsonObjectImpl = JsonObjectImpl(LinkedHashMap(members))

    operator fun get(key: String): Any? = members[key]

    fun put(key: String, value: Any?) {
        members[key] = value
    }
}

object JsonObjects {
    @JvmField val EMPTY = JsonObjectImpl()
}
