// Stand-in for Media3's merging media period under the decompiled code's names: track groups, a child period, and the period made of several children that is prepared when every child is (the stand-in player loads nothing).
package unnamed

/** A group of tracks that present the same content, named by [id]. */
class MediaTrackGroup(@JvmField val id: String)

/** The track groups of a period, in order. */
class MediaTrackGroupArray(groups: Array<MediaTrackGroup?>) {
    private val groups: Array<MediaTrackGroup?> = groups.copyOf()

    val length: Int
        get() = groups.size

    fun get(index: Int): MediaTrackGroup? = groups[index]
}

/** Hears that a loader wants to continue loading. */
interface ContinueLoadingCallback {
    fun onContinueLoadingRequested(source: LoadableSource)
}

/** A child of a merged period: its track groups, readable once it is prepared. */
interface ChildMediaPeriod {
    /** Throws IllegalStateException while the child is not prepared. */
    fun assertPrepared()

    val trackGroups: MediaTrackGroupArray
}

/** Hears that a merged period is prepared or wants to continue loading. */
interface MergedPeriodCallback {
    fun onPrepared(period: MergedPeriod)

    fun onContinueLoadingRequested(period: MergedPeriod)
}

/**
 * A period made of [children]: it is prepared when the last child reports prepared
 * ([pendingChildren] counts those still to come), its track groups being all the children's.
 */
class MergedPeriod(@JvmField val children: Array<ChildMediaPeriod>, @JvmField var callback: MergedPeriodCallback) {
    @JvmField
    var pendingChildren: Int = children.size

    @JvmField
    var trackGroups: MediaTrackGroupArray? = null
}
