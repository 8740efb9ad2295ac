/*
 * Keeps timestamp and duration state for a stream reader and offers two static big-endian
 * decoders. readInt builds a 32-bit int from four bytes. readTimestamp validates marker bits in a
 * nine-byte header and packs a 33-bit value from the bits around them. finishReading sets
 * durationRead and calls resetPeekPosition on the input.
 */
package unnamed;

public final class ElementaryStreamReader {
    public final int mode;
    public final TimestampAdjuster timestampAdjuster;
    public final bs5 packetBuffer;
    public boolean durationRead;
    public boolean firstTimestampRead;
    public boolean lastTimestampRead;
    public long firstTimestamp;
    public long lastTimestamp;
    public long durationUs;

    public ElementaryStreamReader(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                // Long.MIN_VALUE + 1 marks an unknown time, and readTimestamp returns it when the
                // header is short or invalid.
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.packetBuffer = new bs5();
                break;
            default:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.packetBuffer = new bs5();
                break;
        }
    }

    public static int readInt(int position, byte[] data) {
        // The byte at position is the most significant, so bytes 00 00 01 02 give 258; position +
        // 3 must lie inside data.
        return (data[position + 3] & 255) | ((data[position] & 255) << 24) | ((data[position + 1] & 255) << 16) | ((data[position + 2] & 255) << 8);
    }

    public static long readTimestamp(bs5 buffer) {
        int position = buffer.b;
        if (buffer.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        buffer.k(header, 0, 9);
        buffer.M(position);
        byte first = header[0];
        // Bits 7, 6 and 2 of the first byte must be 0, 1 and 1, and bit 2 of header[2] and
        // header[4], bit 0 of header[5] and bits 0-1 of header[8] must be set; bit 2 of the first,
        // third and fifth bytes is left out of the value built below.
        if ((first & 196) != 68 || (header[2] & 4) != 4 || (header[4] & 4) != 4 || (header[5] & 1) != 1 || (header[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long firstBits = first;
        // Value bits come from first-byte bits 3-5 into 30-32 and 0-1 into 28-29, header[1] into
        // 20-27, header[2] bits 3-7 into 15-19 and 0-1 into 13-14, header[3] into 5-12, and
        // header[4] bits 3-7 into 0-4; for example, a first byte of 0x4C passes the checks and
        // adds 1 << 30.
        long highBits = ((firstBits & 56) >> 3) << 30;
        long upperBits = (firstBits & 3) << 28;
        byte second = header[1];
        long partial = highBits | upperBits | ((second & 255) << 20);
        byte third = header[2];
        long middleBits = ((third & 248) >> 3) << 15;
        long middleLowBits = (third & 3) << 13;
        byte fourth = header[3];
        long combined = partial | middleBits | middleLowBits | ((fourth & 255) << 5);
        long lowBits = (header[4] & 248) >> 3;
        return combined | lowBits;
    }

    public final void finishReading(PeekableInput input) {
        switch (mode) {
            case 0:
                byte[] empty = kb8.b;
                bs5 buffer = this.packetBuffer;
                buffer.getClass();
                buffer.K(empty, empty.length);
                this.durationRead = true;
                input.resetPeekPosition();
                break;
            default:
                byte[] emptyArray = kb8.b;
                bs5 packetData = this.packetBuffer;
                packetData.getClass();
                packetData.K(emptyArray, emptyArray.length);
                this.durationRead = true;
                input.resetPeekPosition();
                break;
        }
    }
}
