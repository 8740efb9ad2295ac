// Stand-in for kotlinx-serialization's serializer caches (class-keyed cache, soft reference holder, parametrized cache entry, type key).
package unnamed

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/** One soft reference per class, made on first use. */
class ClassCache {
    private val refs = ConcurrentHashMap<Class<*>, SoftCacheRef>()

    fun get(type: Class<*>): Any = refs.getOrPut(type) { SoftCacheRef() }
}

/** A soft reference that the cache replaces when it is cleared. */
class SoftCacheRef {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)
}

/** The serializers of one class, by the types of its arguments. */
class CacheEntry {
    @JvmField
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any>?>>()
}

/** A type as a cache key: equal when the types are equal. */
class TypeKey(@JvmField val type: KType) {
    override fun equals(other: Any?) = other is TypeKey && other.type == type
    override fun hashCode() = type.hashCode()
}
