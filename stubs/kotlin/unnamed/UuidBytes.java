// Stand-in for kotlin.uuid's internal formatBytesInto (not reachable from Java): writes bytes of a long as lowercase hex digits.
package unnamed;

public final class UuidBytes {
    private static final byte[] HEX = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private UuidBytes() {
    }

    /** Writes bytes startIndex until endIndex of bits (most significant byte first) as two hex digits each, from dstOffset on. */
    public static void formatBytesInto(long bits, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        int offset = dstOffset;
        for (int index = startIndex; index < endIndex; index++) {
            int value = (int) (bits >>> ((7 - index) * 8)) & 0xff;
            dst[offset++] = HEX[value >>> 4];
            dst[offset++] = HEX[value & 0x0f];
        }
    }
}
