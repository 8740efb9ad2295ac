package unnamed

import android.os.Bundle

/**
 * Keys with a null owner match only other null-owner keys with equal arguments.
 */
class SavedStateKey(
    val ownerType: OwnerKind?,
    val arguments: Bundle,
) {
    // The owner is compared by identity, the arguments by value
    override fun equals(other: Any?): Boolean {
        if (other is SavedStateKey) {
            return ownerType === other.ownerType &&
                arguments == other.arguments
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * System.identityHashCode(ownerType) + arguments.hashCode()
    }
}
