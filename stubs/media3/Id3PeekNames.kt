// Stand-in for Media3's ID3 peeking parts under the merged code's names: the extractor input that is peeked, the byte buffer that is parsed, the ID3 tag decoder (frames kept as raw bytes), and the MPEG audio frame-size check.
package unnamed

/** An input whose bytes can be peeked ahead of the read position. */
interface PeekableInput {
    /** Peeks [length] bytes into [target] at [offset]; EOFException when the input ends first. */
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    fun resetPeekPosition()
    fun advancePeekPosition(length: Int)
}

/** Chooses which ID3 frames are decoded, by major version and the frame id's bytes. */
fun interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}

/** A frame whose body is kept as it was read. */
class BinaryTagFrame(id: String, @JvmField val data: ByteArray) : TaggedFrame(id)

/** The frames of a decoded tag. */
class TagMetadata(@JvmField val frames: List<TaggedFrame>)

/** Bytes read big-endian from [position] up to [limit]. */
class ParsableBytes(size: Int) {
    @JvmField var data: ByteArray = ByteArray(size)
    @JvmField var position: Int = 0
    @JvmField var limit: Int = size

    constructor() : this(0)

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) {
        position += count
    }

    /** Grows the buffer to at least [limit] bytes (keeping its content), from position 0. */
    fun reset(limit: Int) {
        if (data.size < limit) data = data.copyOf(limit)
        position = 0
        this.limit = limit
    }

    private fun next(): Int = data[position++].toInt() and 0xff

    fun readUnsignedShort(): Int = (next() shl 8) or next()

    /** Copies the next [length] bytes into [target] at [offset]. */
    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }

    /** Reads [data] from position 0 up to [limit]. */
    fun wrap(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun readUnsignedInt24(): Int = (next() shl 16) or (next() shl 8) or next()

    fun readInt(): Int = (next() shl 24) or (next() shl 16) or (next() shl 8) or next()

    /** Four bytes of seven bits each. */
    fun readSynchSafeInt(): Int = (next() shl 21) or (next() shl 14) or (next() shl 7) or next()
}

/** A read past a buffer's limit. */
object ByteBounds {
    @JvmStatic
    fun check(position: Int, limit: Int): Nothing =
        throw IndexOutOfBoundsException("Read past the limit: position $position, limit $limit")
}

/** Decodes an ID3v2 tag (versions 2 to 4) into the frames that [predicate] chooses. */
class Id3Decoder(private val predicate: FramePredicate?) {
    /** The frames of the tag in the first [size] bytes of [bytes], or null when they hold no ID3 tag. */
    fun decode(size: Int, bytes: ByteArray): TagMetadata? {
        if (size < 10 || bytes[0] != 'I'.code.toByte() || bytes[1] != 'D'.code.toByte() || bytes[2] != '3'.code.toByte()) {
            return null
        }
        val major = bytes[3].toInt() and 0xff
        if (major < 2 || major > 4) return null
        val flags = bytes[5].toInt() and 0xff
        val end = minOf(size, 10 + synchSafe(bytes, 6))
        var position = 10
        if (major >= 3 && flags and 0x40 != 0 && position + 4 <= end) {
            // An extended header: v4 gives its whole size, v3 its size after the 4 size bytes.
            val extended = if (major == 4) synchSafe(bytes, position) else int(bytes, position, 4) + 4
            position += extended
        }
        val idLength = if (major == 2) 3 else 4
        val headerLength = if (major == 2) 6 else 10
        val frames = ArrayList<TaggedFrame>()
        while (position + headerLength <= end) {
            if (bytes[position].toInt() == 0) break // padding
            val id = IntArray(4) { if (it < idLength) bytes[position + it].toInt() and 0xff else 0 }
            val frameSize = when (major) {
                2 -> int(bytes, position + 3, 3)
                3 -> int(bytes, position + 4, 4)
                else -> synchSafe(bytes, position + 4)
            }
            val body = position + headerLength
            if (frameSize < 0 || body + frameSize > end) break
            if (predicate == null || predicate.evaluate(major, id[0], id[1], id[2], id[3])) {
                val name = String(CharArray(idLength) { id[it].toChar() })
                frames.add(BinaryTagFrame(name, bytes.copyOfRange(body, body + frameSize)))
            }
            position = body + frameSize
        }
        return TagMetadata(frames)
    }

    private fun int(bytes: ByteArray, offset: Int, length: Int): Int {
        var value = 0
        for (i in 0 until length) value = (value shl 8) or (bytes[offset + i].toInt() and 0xff)
        return value
    }

    private fun synchSafe(bytes: ByteArray, offset: Int): Int {
        var value = 0
        for (i in 0 until 4) value = (value shl 7) or (bytes[offset + i].toInt() and 0x7f)
        return value
    }
}

/** MPEG audio frame headers. */
object MpegHeaders {
    private val SAMPLING_RATE_V1 = intArrayOf(44100, 48000, 32000)
    private val BITRATE_V1_L1 = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)
    private val BITRATE_V2_L1 = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000)
    private val BITRATE_V1_L2 = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000)
    private val BITRATE_V1_L3 = intArrayOf(32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)
    private val BITRATE_V2 = intArrayOf(8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000)

    /** The size in bytes of the frame that [header] starts, or -1 when it is no valid frame header. */
    @JvmStatic
    fun frameSize(header: Int): Int {
        if (header and 0xFFE00000.toInt() != 0xFFE00000.toInt()) return -1
        val version = (header ushr 19) and 3
        val layer = (header ushr 17) and 3
        val bitrateIndex = (header ushr 12) and 15
        val samplingRateIndex = (header ushr 10) and 3
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || samplingRateIndex == 3) return -1
        var samplingRate = SAMPLING_RATE_V1[samplingRateIndex]
        if (version == 2) samplingRate /= 2 else if (version == 0) samplingRate /= 4
        val padding = (header ushr 9) and 1
        if (layer == 3) {
            val bitrate = if (version == 3) BITRATE_V1_L1[bitrateIndex - 1] else BITRATE_V2_L1[bitrateIndex - 1]
            return (12 * bitrate / samplingRate + padding) * 4
        }
        val bitrate = if (version == 3) {
            if (layer == 2) BITRATE_V1_L2[bitrateIndex - 1] else BITRATE_V1_L3[bitrateIndex - 1]
        } else {
            BITRATE_V2[bitrateIndex - 1]
        }
        if (version == 3) return 144 * bitrate / samplingRate + padding
        return (if (layer == 1) 72 else 144) * bitrate / samplingRate + padding
    }
}
