// Stand-in for Media3's seek points and the AVI stream header, under the merged code's names.
package unnamed

/** A point to seek to: a time and the byte position where reading resumes for it (Media3's SeekPoint). */
data class SeekEntry(@JvmField val timeUs: Long, @JvmField val position: Long)

/** The seek points that bracket a time; both are the same point on an exact match (Media3's SeekMap.SeekPoints). */
data class SeekPair(@JvmField val first: SeekEntry, @JvmField val second: SeekEntry)

/** An AVI stream header: the stream's type (a FourCC), its time scale and rate, and its length in units of scale/rate. */
class StreamHeader(@JvmField val streamType: Int, @JvmField val scale: Int, @JvmField val rate: Int, @JvmField val length: Int) {
    /** 1 for an audio stream, 2 for video, 3 for text, -1 for anything else (Media3's track types). */
    fun getTrackType(): Int = when (streamType) {
        AUDIO -> 1
        VIDEO -> 2
        TEXT -> 3
        else -> -1
    }

    companion object {
        /** "auds", "vids", "txts" as little-endian FourCCs. */
        const val AUDIO = 0x73647561
        const val VIDEO = 0x73646976
        const val TEXT = 0x73747874
    }
}
