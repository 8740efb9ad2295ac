/*
 * Extends PropertyReference with a synthetic flag read from the constructor flags; when it is set,
 * compute returns the reference itself, getReflected reports an unsupported case and returns null,
 * and toString gives fixed text instead of the computed property's.
 */
package unnamed

abstract class SyntheticPropertyReference : PropertyReference {
    val synthetic: Boolean

    /**
     * Only bit 1 of flags reaches the superclass and bit 2 sets synthetic: flags 3 passes 1 on and
     * makes the reference synthetic.
     */
    constructor(
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(receiver, owner, name, signature, flags and 1) {
        synthetic = (flags and 2) == 2
    }

    constructor() : super() {
        synthetic = false
    }

    final override fun compute(): ReflectedCallable {
        if (synthetic) {
            return this
        }
        return super.compute()
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Two such references match on owner, name, signature and bound receiver; any other
        // KProperty is compared with the computed property.
        if (other is SyntheticPropertyReference) {
            return owner.equals(other.owner) &&
                name.equals(other.name) &&
                signature.equals(other.signature) &&
                boundReceiver == other.boundReceiver
        }
        if (other is KProperty<*>) {
            return other == compute()
        }
        return false
    }

    /**
     * The bound receiver is left out, which still keeps equal references hashing alike.
     */
    final override fun hashCode(): Int {
        return ((owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode())
    }

    final override fun getReflected(): KProperty<Any?>? {
        if (!synthetic) {
            @Suppress("UNCHECKED_CAST")
            return super.getReflected() as KProperty<Any?>?
        }
        ErrorReporter.reportUnsupported(
            "Kotlin reflection is not yet supported for synthetic Java properties. " +
                "Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980"
        )
        return null
    }

    final override fun toString(): String {
        val computed = compute()
        if (computed !== this) {
            return computed.toString()
        }
        return "property $name (Kotlin reflection is not available)"
    }
}
