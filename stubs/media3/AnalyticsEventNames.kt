// Stand-in for Media3's analytics load events (renamed): the media a load is for, a load's progress, and
// what reports a status.
package unnamed

import android.net.Uri

/** The media a load is for: data and track type and the track's format (null when unknown). */
class LoadData(@JvmField val dataType: Int, @JvmField val trackType: Int, @JvmField val trackFormat: TrackFormat?)

/** One load's progress: its URI, the bytes loaded so far and how long it has taken. */
class LoadInfo(@JvmField val uri: Uri?, @JvmField val bytesLoaded: Long, @JvmField val loadDurationMs: Long)

/** What reports a playback status. */
interface StatusSource
