/*
 * A preferences map keyed by DataStore keys, kept in insertion order in a LinkedHashMap. put and
 * remove first call checkNotMutated, which throws when the AtomicBoolean held in mutationGuard is
 * set. Byte arrays are copied on the way in and out, so callers never share the stored array. Sets
 * are stored as unmodifiable copies. equals and hashCode treat arrays by content.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences(
    private val values: LinkedHashMap<Preferences.Key<*>, Any>,
    isMutable: Boolean
) {

    constructor(isMutable: Boolean) : this(LinkedHashMap<Preferences.Key<*>, Any>(), isMutable)

    /**
     * Its target is set to an AtomicBoolean in init, and checkNotMutated casts it back to read the
     * flag.
     */
    val mutationGuard = AppCallbackHub()

    init {
        mutationGuard.target = AtomicBoolean(isMutable)
    }

    fun asMap(): Map<Preferences.Key<*>, Any> {
        // The returned map holds array copies and is wrapped unmodifiable, so neither callers nor
        // this class change each other's view.
        val sanitized = values.entries.associate { entry ->
            val value = entry.value
            if (value is ByteArray) Pair(entry.key, value.copyOf()) else Pair(entry.key, entry.value)
        }

        return Collections.unmodifiableMap(sanitized)
    }

    fun checkNotMutated() {
        if (!(mutationGuard.target as AtomicBoolean).get()) return
        Checks.illegalState("Do mutate preferences once returned to DataStore.")
    }

    operator fun <T> get(key: Preferences.Key<T>): T? {
        val value = values[key]
        // The safe cast yields null both for a missing key and for a stored value of another type.
        @Suppress("UNCHECKED_CAST")
        return if (value is ByteArray) value.copyOf() as T else value as? T
    }

    operator fun <T> set(key: Preferences.Key<T>, value: T) {
        this.put(key, value)
    }

    fun remove(key: Preferences.Key<*>) {
        checkNotMutated()
        values.remove(key)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) return false
        if (values === other.values) return true
        if (values.size != other.values.size) return false

        if (values.isEmpty()) return true

        for ((key, valueA) in values) {
            // A null lookup means the key is missing, because put removes the key instead of
            // storing null.
            val valueB = other.values[key] ?: return false

            if (valueA is ByteArray) {
                if (valueB !is ByteArray) return false
                if (!Arrays.equals(valueA, valueB)) return false
            } else {
                if (valueA != valueB) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        for ((_, value) in values) {
            // Summing the value hashes ignores key order and keys, so maps equal under equals
            // always get the same hash.
            hashCode += if (value is ByteArray) Arrays.hashCode(value) else value.hashCode()
        }
        return hashCode
    }

    override fun toString(): String {
        return values.entries.joinToString(
            prefix = "{\n",
            postfix = "\n}",
            separator = ",\n"
        ) { (key, value) ->
            if (value is ByteArray) {
                "  ${key.name} = ${value.contentToString()}"
            } else {
                "  ${key.name} = $value"
            }
        }
    }

    fun <T> put(key: Preferences.Key<T>, value: T) {
        checkNotMutated()

        when (value) {
            // A null value removes the key rather than storing null.
            null -> remove(key)
            is Set<*> -> {
                values[key] = Collections.unmodifiableSet(value.toSet())
            }
            is ByteArray -> {
                values[key] = value.copyOf()
            }
            else -> {
                values[key] = value
            }
        }
    }
}
