// Stand-in for Media3's subtitle parser factory (SubtitleParser.Factory) under the merged code's names:
// which formats it parses, its cue replacement behaviour, and the parser it makes for a format.
package unnamed

/** A track's format, as the subtitle factory reads it. */
typealias Metadata = TrackFormat

/** A subtitle parser made for one format. */
interface CueParser

interface SubtitleFactory {
    /** Whether this factory parses the format. */
    fun isCached(metadata: Metadata): Boolean

    /** A parser for the format. */
    fun getCacheEntry(metadata: Metadata): CueParser

    /** The cue replacement behaviour of the format's parser. */
    fun getCount(metadata: Metadata): Int
}
