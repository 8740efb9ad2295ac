// Stand-in for Media3's progressive media source parts under ProgressiveMediaSourceFactory's names: the extractors factory, the DRM
// session manager (the stand-in player plays no protected content, so there is only the one that supports none) and the
// progressive source, which keeps what it was built with and decodes nothing.
package unnamed

/** Makes the extractors that read a progressive stream's container. */
interface ExtractorProvider

/** Gives the DRM sessions of a media item's protected content. */
interface DrmManager {
    companion object {
        /** The manager for content without DRM: it opens no session. */
        @JvmField val UNSUPPORTED: DrmManager = object : DrmManager {
            override fun toString() = "DrmManager.UNSUPPORTED"
        }
    }
}

/** A progressive media source: its item, how its container and data are read, its DRM, its load-error policy and check interval. */
class ProgressiveSource(
    mediaItem: MediaEntry,
    @JvmField val extractorsFactory: ExtractorProvider,
    @JvmField val dataSourceFactory: Any?,
    @JvmField val drmSessionManager: DrmManager,
    loadErrorHandlingPolicy: LoadPolicy,
    @JvmField val continueLoadingCheckIntervalBytes: Int,
    @JvmField val downloadExecutor: Any?,
) : MediaSourceBuilder.Source(mediaItem, loadErrorHandlingPolicy)
