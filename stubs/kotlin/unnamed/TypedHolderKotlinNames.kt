// Stand-ins for small Kotlin/kotlinx-serialization runtime pieces TypedHolder uses: the cached serializer holder, KClass-to-Java-class mapping for a type key, enum conversion failures and
// string concatenation.
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** A serializer kept in a cache slot. */
class SerializerHolder(@JvmField val serializer: KSerializer<*>?)

object ClassMapping {
    /** The Java class of the type's classifier. */
    @JvmStatic
    fun javaClassOf(key: TypeKey): Class<*> = (key.type.classifier as KClass<*>).java
}

object EnumErrors {
    /** A value with no mapping: an IllegalArgumentException naming it. */
    @JvmStatic
    fun fail(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}

object StringConcat {
    @JvmStatic
    fun of(vararg parts: String?): String = parts.joinToString("") { it.toString() }

    /** The same concatenation under the name CoroutineTask2 calls. */
    @JvmStatic
    fun join(vararg parts: String?): String = of(*parts)
}
