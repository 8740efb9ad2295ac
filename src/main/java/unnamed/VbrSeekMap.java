/*
 * Seek index for one stream: parallel arrays map entry indexes to frame numbers and byte offsets,
 * and a seek time is a frame number times a fixed per-frame duration. The constructor validates
 * the track type, derives a header tag and the total duration from the StreamHeader, and allocates
 * 512 slots per array.
 */
package unnamed;

import java.math.RoundingMode;

public final class VbrSeekMap {
    public final int typeFlags;
    public final long durationUs;
    public final StreamHeader format;
    public final int header;
    public final TrackSink dataSource;
    public int entryCount;
    public long[] byteOffsets;
    public int[] frameIndices;
    public int sampleRate;
    public int lastFrame;
    public long lastTimeUs;
    public int writeIndex;
    public int lastSize;
    public int size;

    public VbrSeekMap(int i, StreamHeader format, TrackSink trackSink) {
        // The field named sampleRate holds format.length, the count that durationUs is later
        // divided by.
        int sampleRate = format.length;
        this.format = format;
        int trackType = format.getTrackType();
        Checks.require(trackType == 1 || trackType == 2);
        int i2 = 1651965952;
        if (trackType == 2) {
            i2 = 1667497984;
        }
        // Two ASCII digits of the stream index
        int streamId = (((i % 10) + 48) << 8) | ((i / 10) + 48);
        i2 |= streamId;
        this.header = i2;
        // durationUs = length * scale * 1,000,000 / rate, rounded down; length 250, scale 1 and
        // rate 25 give 10,000,000.
        this.durationUs = ArrayMathUtil.scale(sampleRate, format.scale * 1000000L, (long) format.rate, RoundingMode.DOWN);
        this.dataSource = trackSink;
        this.typeFlags = trackType == 2 ? 0x62640000 | streamId : -1;
        this.lastTimeUs = -1;
        this.byteOffsets = new long[512];
        this.frameIndices = new int[512];
        this.sampleRate = sampleRate;
    }

    public final SeekEntry getSeekPoint(int i) {
        // With durationUs 10,000,000 and 250 frames each frame lasts 40,000 us, so frame 25 maps
        // to 1,000,000 us.
        return new SeekEntry((this.durationUs / ((long) this.sampleRate)) * ((long) this.frameIndices[i]), this.byteOffsets[i]);
    }

    public final SeekPair getSeekPoints(long j) {
        if (this.entryCount == 0) {
            SeekEntry seekPoint = new SeekEntry(0, this.lastTimeUs);
            return new SeekPair(seekPoint, seekPoint);
        }
        // The per-frame duration must be at least 1 us, or this division throws
        // ArithmeticException.
        int frame = (int) (j / (this.durationUs / ((long) this.sampleRate)));
        int index = ArrayMathUtil.binarySearchFloor(this.frameIndices, frame, true, true);
        if (this.frameIndices[index] == frame) {
            SeekEntry seekPoint = getSeekPoint(index);
            return new SeekPair(seekPoint, seekPoint);
        }
        SeekEntry seekPoint = getSeekPoint(index);
        index++;
        if (index < this.byteOffsets.length) {
            return new SeekPair(seekPoint, getSeekPoint(index));
        }
        return new SeekPair(seekPoint, seekPoint);
    }
}
