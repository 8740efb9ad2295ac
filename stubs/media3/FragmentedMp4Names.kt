// Stand-in for Media3's fragmented MP4 extractor data under EncodedBlockWriter's names: a track's encryption box, the track,
// its sample table, a fragment's default sample values and the state of the fragment being read. Plain holders.
package unnamed

/** A track encryption box: whether samples are encrypted, the per-sample IV size and the constant IV used when that is 0. */
class EncryptionInfo(@JvmField val encrypted: Boolean, @JvmField val ivSize: Int, @JvmField val defaultIv: ByteArray?)

/** A track's encryption boxes by sample description index (null where a description is not encrypted). */
class Mp4Track(@JvmField val encryptionInfos: Array<EncryptionInfo?>)

/** A track's samples from the movie box: [flags] per sample (1 = sync). */
class SampleTable(@JvmField val track: Mp4Track, @JvmField val flags: IntArray)

/** A fragment's default sample values: the sample description they use. */
class SampleDefaults(@JvmField val descriptionIndex: Int)

/** The fragment being read: its samples' runs, sync flags and encryption data. */
class FragmentState {
    @JvmField var header: SampleDefaults? = null
    @JvmField var count: Int = 0
    @JvmField var decodeTime: Long = 0L
    @JvmField var decodeTimeFromMoov: Boolean = false
    @JvmField var runLengths: IntArray = IntArray(0)
    @JvmField var syncFlags: BooleanArray = BooleanArray(0)
    @JvmField var hasEncryption: Boolean = false
    @JvmField var encryptionPending: Boolean = false
    @JvmField var encryptionInfo: EncryptionInfo? = null
    @JvmField var subsampleFlags: BooleanArray = BooleanArray(0)
    @JvmField val encryptionData: ParsableBytes = ParsableBytes()
}
