/*
 * Stores and reads navigation argument values of one class in a Bundle as Parcelable or
 * Serializable entries, and refuses string default values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Construction fails for a class that implements neither Parcelable nor Serializable.
 */
class ParcelableNavType(val type: Class<*>) : BundleValueType(true) {
    init {
        if (!Parcelable::class.java.isAssignableFrom(type) && !Serializable::class.java.isAssignableFrom(type)) {
            ErrorHelpers.failFor(type, " does not implement Parcelable or Serializable.");
            throw NullPointerException();
        }
    }

    override fun get(bundle: Bundle, key: String): Any? {
        return bundle.get(key);
    }

    override val name: String get() {
        return type.name;
    }

    override fun parseValue(value: String): Any? {
        throw UnsupportedOperationException("Parcelables don't support default values.");
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // The cast throws ClassCastException when value is not an instance of type, before
        // anything is written.
        type.cast(value);
        if (value != null && value !is Parcelable) {
            if (value is Serializable) {
                bundle.putSerializable(key, value)
            }
            return;
        }
        // Null and Parcelable values both go through putParcelable, so a null is stored under the
        // key.
        bundle.putParcelable(key, value as Parcelable?)
    }

    override fun equals(value: Any?): Boolean {
        if (value === this) {
            return true;
        }
        // Only an exact ParcelableNavType over the same class counts as equal, and hashCode uses
        // that class to match.
        if (value != null && ParcelableNavType::class.java == value.javaClass) {
            return type == (value as ParcelableNavType).type;
        }
        return false;
    }

    override fun hashCode(): Int {
        return type.hashCode();
    }
}
