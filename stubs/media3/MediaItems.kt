// Stand-in for Media3's media item, timeline, tracks and parameter types that the player stand-in keeps.
package unnamed

import android.content.Context
import android.net.Uri

/** A media item: its id, clipping, where it is, live settings, metadata and request metadata. */
class MediaEntry(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: ClipProperties,
    @JvmField val localConfiguration: MediaLocation?,
    @JvmField val liveConfiguration: LiveSettings,
    @JvmField val mediaMetadata: Metadata,
    @JvmField val requestMetadata: RequestInfo,
) {
    class Metadata(@JvmField val title: CharSequence?) {
        companion object {
            @JvmField val EMPTY = Metadata(null)
        }
    }
}

/** Where an item is played from. */
class MediaLocation(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: Any?,
    @JvmField val streamKeys: List<Any>,
    @JvmField val subtitleConfigurations: List<Any?>,
    @JvmField val imageDurationMs: Long,
)

class ClipBuilder {
    @JvmField var startPositionMs = 0L
    @JvmField var endPositionMs = Long.MIN_VALUE
    @JvmField var relativeToLiveWindow = false
    @JvmField var relativeToDefaultPosition = false
    @JvmField var startsAtKeyFrame = false
}

class ClipProperties(builder: ClipBuilder) {
    @JvmField val startPositionMs = builder.startPositionMs
    /** Long.MIN_VALUE: up to the end of the source. */
    @JvmField val endPositionMs = builder.endPositionMs
    @JvmField val relativeToLiveWindow = builder.relativeToLiveWindow
    @JvmField val relativeToDefaultPosition = builder.relativeToDefaultPosition
    @JvmField val startsAtKeyFrame = builder.startsAtKeyFrame
}

class LiveSettingsBuilder {
    @JvmField var targetOffsetMs = Player.TIME_UNSET
    @JvmField var minOffsetMs = Player.TIME_UNSET
    @JvmField var maxOffsetMs = Player.TIME_UNSET
    @JvmField var minPlaybackSpeed = -Float.MAX_VALUE
    @JvmField var maxPlaybackSpeed = -Float.MAX_VALUE
}

class LiveSettings(builder: LiveSettingsBuilder) {
    @JvmField val targetOffsetMs = builder.targetOffsetMs
    @JvmField val minOffsetMs = builder.minOffsetMs
    @JvmField val maxOffsetMs = builder.maxOffsetMs
    @JvmField val minPlaybackSpeed = builder.minPlaybackSpeed
    @JvmField val maxPlaybackSpeed = builder.maxPlaybackSpeed
}

class RequestInfo(@JvmField val mediaUri: Uri?, @JvmField val searchQuery: String?) {
    companion object {
        @JvmField val EMPTY = RequestInfo(null, null)
    }
}

/** A timeline: windows (what is shown, one per item here) made of periods. */
abstract class MediaTimeline {
    abstract fun windowCount(): Int

    abstract fun getWindow(index: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow

    abstract fun periodCount(): Int

    abstract fun getPeriod(index: Int, period: TimelinePeriod, setIds: Boolean): TimelinePeriod

    abstract fun getIndexOfPeriod(uid: Any?): Int

    fun isEmpty(): Boolean = windowCount() == 0

    fun getPeriodByUid(uid: Any?, period: TimelinePeriod): TimelinePeriod = getPeriod(getIndexOfPeriod(uid), period, true)
}

class TimelineWindow {
    @JvmField var uid: Any? = null
    @JvmField var mediaItem: MediaEntry = PLACEHOLDER_ITEM
    @JvmField var defaultPositionUs = 0L
    @JvmField var durationUs = Player.TIME_UNSET
    @JvmField var live = false
    @JvmField var firstPeriodIndex = 0

    fun isLive(): Boolean = live

    companion object {
        @JvmField val PLACEHOLDER_ITEM = MediaEntry(
            "", ClipProperties(ClipBuilder()), null, LiveSettings(LiveSettingsBuilder()), MediaEntry.Metadata.EMPTY, RequestInfo.EMPTY,
        )
    }
}

class AdPlaybackState private constructor(@JvmField val adGroupCount: Int) {
    companion object {
        /** No ads. */
        @JvmField val NONE = AdPlaybackState(0)
    }
}

class TimelinePeriod {
    @JvmField var id: Any? = null
    @JvmField var uid: Any? = null
    @JvmField var windowIndex = 0
    @JvmField var durationUs = Player.TIME_UNSET
    @JvmField var positionInWindowUs = 0L
    @JvmField var adPlaybackState: AdPlaybackState = AdPlaybackState.NONE
    @JvmField var isPlaceholder = false

    fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: AdPlaybackState, isPlaceholder: Boolean): TimelinePeriod {
        this.id = id
        this.uid = uid
        this.windowIndex = windowIndex
        this.durationUs = durationUs
        this.positionInWindowUs = positionInWindowUs
        this.adPlaybackState = adPlaybackState
        this.isPlaceholder = isPlaceholder
        return this
    }
}

/** One item: one window of one period, whose uid is the item's id. */
class SingleItemTimeline(private val item: MediaEntry, private val durationUs: Long) : MediaTimeline() {
    override fun windowCount(): Int = 1

    override fun getWindow(index: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow {
        window.uid = item.mediaId
        window.mediaItem = item
        window.defaultPositionUs = defaultPositionProjectionUs
        window.durationUs = durationUs
        window.live = false
        window.firstPeriodIndex = 0
        return window
    }

    override fun periodCount(): Int = 1

    override fun getPeriod(index: Int, period: TimelinePeriod, setIds: Boolean): TimelinePeriod =
        period.set(if (setIds) item.mediaId else null, if (setIds) item.mediaId else null, 0, durationUs, 0L, AdPlaybackState.NONE, false)

    override fun getIndexOfPeriod(uid: Any?): Int = if (uid == item.mediaId) 0 else -1
}

/** The playlist: the items' timelines one after the other. */
class TimelineImpl(@JvmField val windows: Array<MediaTimeline>) : MediaTimeline() {
    override fun windowCount(): Int = windows.sumOf { it.windowCount() }

    override fun getWindow(index: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow {
        var left = index
        var firstPeriod = 0
        for (timeline in windows) {
            if (left < timeline.windowCount()) {
                timeline.getWindow(left, window, defaultPositionProjectionUs)
                window.firstPeriodIndex += firstPeriod
                return window
            }
            left -= timeline.windowCount()
            firstPeriod += timeline.periodCount()
        }
        throw IndexOutOfBoundsException("window $index")
    }

    override fun periodCount(): Int = windows.sumOf { it.periodCount() }

    override fun getPeriod(index: Int, period: TimelinePeriod, setIds: Boolean): TimelinePeriod {
        var left = index
        var firstWindow = 0
        for (timeline in windows) {
            if (left < timeline.periodCount()) {
                timeline.getPeriod(left, period, setIds)
                period.windowIndex += firstWindow
                return period
            }
            left -= timeline.periodCount()
            firstWindow += timeline.windowCount()
        }
        throw IndexOutOfBoundsException("period $index")
    }

    override fun getIndexOfPeriod(uid: Any?): Int {
        var firstPeriod = 0
        for (timeline in windows) {
            val index = timeline.getIndexOfPeriod(uid)
            if (index >= 0) return firstPeriod + index
            firstPeriod += timeline.periodCount()
        }
        return -1
    }
}

/** A timeline that hands every question on to another. */
open class DelegatingTimeline(@JvmField val timeline: MediaTimeline) : MediaTimeline() {
    override fun windowCount(): Int = timeline.windowCount()

    override fun getWindow(index: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow =
        timeline.getWindow(index, window, defaultPositionProjectionUs)

    override fun periodCount(): Int = timeline.periodCount()

    override fun getPeriod(index: Int, period: TimelinePeriod, setIds: Boolean): TimelinePeriod = timeline.getPeriod(index, period, setIds)

    override fun getIndexOfPeriod(uid: Any?): Int = timeline.getIndexOfPeriod(uid)
}

/** Which period is playing (an ad group index of -1: not an ad). */
data class PeriodId(@JvmField val uid: Any?, @JvmField val adGroupIndex: Int) {
    fun isAd(): Boolean = adGroupIndex != -1
}

/** The player's state at one time: timeline, playing period, position, and the position that was asked for. */
class PlaybackSnapshot(
    @JvmField val timeline: MediaTimeline,
    @JvmField val periodId: PeriodId,
    @JvmField val positionMs: Long,
    @JvmField val requestedPositionMs: Long,
)

/** An update from the playback side: operations done, whether the position jumped (and why), the new state. */
class PlayerUpdate(@JvmField val state: PlaybackSnapshot) {
    @JvmField var delta = 0
    @JvmField var hasPosition = false
    @JvmField var position = 0
}

/** One playlist entry: its uid and timeline. */
class PlaylistItem(@JvmField val uid: Any?, @JvmField var timeline: MediaTimeline)

/** One track of a group: its id, language and label, and what its sample format says (role, bitrate, size). */
class TrackFormat(@JvmField val id: String?, @JvmField val language: String?, @JvmField val label: String?) {
    @JvmField var sampleMimeType: String? = null
    @JvmField var codecs: String? = null
    @JvmField var sampleRate: Int = -1
    @JvmField var channelCount: Int = -1
    @JvmField var roleFlags: Int = 0
    @JvmField var bitrate: Int = -1
    @JvmField var width: Int = -1
    @JvmField var height: Int = -1
}

/** The tracks of the current item, in groups of one type (1 audio, 2 video, 3 text), with which are selected. */
class PlayerTracks(@JvmField val groups: List<Group>) {
    class Group(@JvmField val type: Int, @JvmField val formats: List<TrackFormat>, @JvmField val selected: BooleanArray) {
        val length: Int get() = formats.size

        fun isTrackSelected(index: Int): Boolean = selected[index]
    }

    /** Whether [other] has the same groups with the same tracks selected. */
    fun sameSelection(other: PlayerTracks): Boolean =
        groups.size == other.groups.size && groups.indices.all { i ->
            groups[i].formats == other.groups[i].formats && groups[i].selected.contentEquals(other.groups[i].selected)
        }

    /** The same tracks with the selection that the parameters ask for. */
    fun withSelection(params: TrackParams): PlayerTracks = PlayerTracks(groups.map { group ->
        val disabled = group.type in params.disabledTrackTypes
        val wanted = params.overrides[group.type]
        val selected = BooleanArray(group.length) { index ->
            !disabled && (if (wanted == null) index == 0 else group.formats[index].id == wanted)
        }
        Group(group.type, group.formats, selected)
    })
}

class TrackParamsBuilder() {
    @JvmField var limit = Int.MAX_VALUE
    @JvmField val overrides = HashMap<Int, String?>()
    @JvmField val disabledTrackTypes = HashSet<Int>()

    constructor(params: TrackParams) : this() {
        limit = params.limit
        overrides.putAll(params.overrides)
        disabledTrackTypes.addAll(params.disabledTrackTypes)
    }

    /** The highest video size (in lines) that may be chosen. */
    fun setLimit(limit: Int): TrackParamsBuilder {
        this.limit = limit
        return this
    }

    fun setOverrideForType(type: Int, trackId: String?): TrackParamsBuilder {
        overrides[type] = trackId
        disabledTrackTypes.remove(type)
        return this
    }

    fun setTrackTypeDisabled(type: Int, disabled: Boolean): TrackParamsBuilder {
        if (disabled) disabledTrackTypes.add(type) else disabledTrackTypes.remove(type)
        return this
    }
}

/** Track selection parameters. */
class TrackParams(builder: TrackParamsBuilder) {
    @JvmField val limit = builder.limit
    @JvmField val overrides: Map<Int, String?> = HashMap(builder.overrides)
    @JvmField val disabledTrackTypes: Set<Int> = HashSet(builder.disabledTrackTypes)
}

/** The cues (subtitle lines) being shown. */
class SubtitleCues(@JvmField val cues: List<Any?>)

data class PlaybackParams(@JvmField val speed: Float, @JvmField val pitch: Float)

data class PreloadConfig(@JvmField val targetPreloadDurationUs: Long)

data class AudioSettings(@JvmField val contentType: Int)

/** How loads that fail are retried. */
class LoadPolicy(@JvmField val minimumLoadableRetryCount: Int, @JvmField val kind: Int)

/** The player's volume changed. */
class VolumeEvent(private val volume: Float) : Player.ListenerEvent {
    override fun invoke(listener: Player.Listener) = listener.onVolumeChanged(volume)
}

/** Makes a media source for each media item. */
class MediaSourceBuilder(val context: Context) {
    open class Source(@JvmField val mediaItem: MediaEntry, @JvmField val loadPolicy: LoadPolicy?)

    var loadPolicy: LoadPolicy? = null
        private set

    fun setLoadPolicy(policy: LoadPolicy): MediaSourceBuilder {
        loadPolicy = policy
        return this
    }

    fun createMediaSource(mediaItem: MediaEntry): Source = Source(mediaItem, loadPolicy)
}

/** Builds the one player; the caller checks [buildCalled] before each change. */
class PlayerBuilder(val context: Context, @JvmField val mediaSourceBuilder: MediaSourceBuilder) {
    @JvmField var buildCalled = false
    @JvmField var audioAttributes: AudioSettings? = null
    @JvmField var handleAudioFocus = false
}

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
