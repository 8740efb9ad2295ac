// Stand-in for Media3's extractor-output parts under the merged code's names (the output that extractors give their tracks to, a track output, the seek map, the subtitle parser factory and the output that transcodes subtitle tracks), the timed value queue, the spatializer listener and executor, and the platform helpers that DataHolder names.
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.Spatializer
import android.os.Handler
import java.util.concurrent.Executor

/** Where an extractor puts its tracks: [track] gives the output of a track id and type, [endTracks] says no more come, [setListener] hands the seek map. */
interface ExtractorSink {
    fun track(id: Int, type: Int): TrackSink

    fun endTracks()

    fun setListener(qu: SeekInfo)
}

/** A track's sample output: the track's format, then its sample bytes ([part] tells which part of a sample they are). */
interface TrackSink {
    fun writeFormat(format: TrackFormat)

    fun writeData(data: ParsableBytes, length: Int, part: Int)
}

/** How a stream seeks. */
interface SeekInfo

/** Makes the parsers that turn subtitle samples into cues. */
interface ParserFactory

/** A text track's output that parses the samples with the factory's parser before [delegate] takes them; [tracksEnded] is set once the extractor ended its tracks. */
class TranscodingTrackOutput(@JvmField val delegate: TrackSink, @JvmField val parserFactory: ParserFactory) : TrackSink {
    @JvmField
    var tracksEnded: Boolean = false

    // The stand-in has no subtitle parser: formats and samples go to the delegate as they are.
    override fun writeFormat(format: TrackFormat) = delegate.writeFormat(format)

    override fun writeData(data: ParsableBytes, length: Int, part: Int) = delegate.writeData(data, length, part)
}

/** Values kept by timestamp, oldest first, up to [capacity] (the byte is the merged constructor's marker). */
class TimedQueue(@Suppress("UNUSED_PARAMETER") marker: Byte, @JvmField val capacity: Int) {
    private val entries = ArrayDeque<Pair<Long, Any?>>()

    @Synchronized
    fun add(timestamp: Long, value: Any?) {
        if (entries.isNotEmpty() && timestamp <= entries.last().first) entries.clear()
        if (entries.size >= capacity) entries.removeFirst()
        entries.addLast(timestamp to value)
    }

    /** The newest value at or before [timestamp], dropping it and the older ones; null when there is none. */
    @Synchronized
    fun pollFloor(timestamp: Long): Any? {
        var found: Any? = null
        while (entries.isNotEmpty() && entries.first().first <= timestamp) found = entries.removeFirst().second
        return found
    }
}

/** Runs [onChanged] whenever the spatializer's availability or enabled state changes. */
class SpatializerStateListener(@JvmField val onChanged: Runnable) : Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: Spatializer, enabled: Boolean) {
        onChanged.run()
    }

    override fun onSpatializerAvailableChanged(spatializer: Spatializer, available: Boolean) {
        onChanged.run()
    }
}

/** An executor that posts its tasks to [handler] (kind 0). */
class HandlerExecutor(@JvmField val handler: Handler, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            0 -> handler.post(command)
            else -> throw IllegalArgumentException("No executor of kind $kind")
        }
    }
}

object PlatformUtils {
    /** The audio manager of [context]. */
    @JvmStatic
    fun audioManager(context: Context): AudioManager? = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** Creates [file] empty unless it exists (a disk cache editor's file). */
    @JvmStatic
    fun createFile(fileSystem: okio.FileSystem, file: CachePath) {
        if (!fileSystem.exists(file)) fileSystem.sink(file).close()
    }
}
