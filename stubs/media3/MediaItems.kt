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

/** The items the player holds, one window each. */
class MediaTimeline(private val items: List<MediaEntry>) {
    class Window {
        @JvmField var mediaItem: MediaEntry? = null
        @JvmField var defaultPositionUs = 0L
    }

    fun windowCount(): Int = items.size

    fun getWindow(index: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        window.mediaItem = items[index]
        window.defaultPositionUs = defaultPositionProjectionUs
        return window
    }
}

/** One track of a group: its id, language and label. */
class TrackFormat(@JvmField val id: String?, @JvmField val language: String?, @JvmField val label: String?)

/** The tracks of the current item, in groups of one type (1 audio, 2 video, 3 text), with which are selected. */
class PlayerTracks(@JvmField val groups: List<Group>) {
    class Group(@JvmField val type: Int, @JvmField val formats: List<TrackFormat>, @JvmField val selected: BooleanArray) {
        val length: Int get() = formats.size

        fun isTrackSelected(index: Int): Boolean = selected[index]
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
    class Source(@JvmField val mediaItem: MediaEntry, @JvmField val loadPolicy: LoadPolicy?)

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
