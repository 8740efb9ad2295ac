// Stand-in for Media3's DRM session types under the decompiled code's names: a session, its event dispatcher, its crypto config and its error (the stand-in player plays no protected content), and the nil scheme UUID.
package unnamed

import java.util.UUID

/** A DRM session. */
interface SessionResource

/** Sends a DRM session's events to its listeners. */
class SessionEventDispatcher

/** The crypto configuration of a DRM session. */
interface CryptoConfigData

/** The error a DRM session failed with, and its error code. */
class SessionError(cause: Throwable?, @JvmField val errorCode: Int) : java.io.IOException(cause)

object MediaConstants {
    /** The UUID of no DRM scheme: all zero bits. */
    @JvmField
    val nilUuid: UUID = UUID(0L, 0L)
}
