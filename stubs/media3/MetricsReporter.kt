// Stand-in for media3's platform metrics wrapper (renamed): the playback session that events are reported to.
package unnamed

import android.media.metrics.PlaybackSession

class MetricsReporter(@JvmField val reporter: PlaybackSession)
