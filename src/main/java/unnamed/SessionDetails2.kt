/*
 * A serializable session holder whose equality and hash use only sessionId.
 */
package unnamed

@kotlinx.serialization.Serializable
class SessionDetails2(val sessionId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails2) return false
        if (this.sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        // Prints SessionDetails, not the class's own name.
        return "SessionDetails(sessionId=$sessionId)"
    }
}
