/*
 * Network failure value holding the URL and the causing exception; equality and hash use both, and
 * a null field hashes as 0.
 */
package unnamed

import java.net.URL

class NetworkUnknownFault(val uri: URL?, override val cause: Exception?) : NetworkFault() {

    override fun equals(other: Any?): Boolean =
        this === other || other is NetworkUnknownFault &&
                this.uri == other.uri &&
                this.cause == other.cause

    override fun hashCode(): Int = 31 * (uri.hashCode()) + cause.hashCode()

    override fun toString(): String = "NetworkUnknown(uri=$uri, cause=$cause)"
}
