/*
 * Validates and writes UTF-8 over a range of a byte array. Both methods scan an ASCII run first,
 * then handle one 1-to-4-byte sequence per step, so pure ASCII costs a single pass. encodeUtf8
 * returns the index just past its last byte and throws ArrayIndexOutOfBoundsException when the
 * range is too small.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        int i = f5a.a;
    }

    /**
     * Checks bytes from i up to, but not including, i2. Bytes are signed, so the negative values
     * are the non-ASCII ones.
     */
    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        while (i < i2) {
            int i3 = i + 1;
            byte b = bArr[i];
            if (b < 0) {
                // A lead below 0xE0 (-32) needs one continuation byte in 0x80-0xBF (-128 to -65).
                // Requiring at least 0xC2 (-62) rejects stray continuation bytes and overlong
                // C0/C1 leads.
                if (b < -32) {
                    if (i3 >= i2) {
                        return false;
                    }
                    if (b >= -62) {
                        i += 2;
                        if (bArr[i3] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (b < -16) {
                    if (i3 >= i2 - 1) {
                        return false;
                    }
                    int i4 = i + 2;
                    byte b2 = bArr[i3];
                    if (b2 <= -65) {
                        // Lead 0xE0 needs a second byte of at least 0xA0 (-96), which rules out
                        // overlong forms. Lead 0xED needs one below 0xA0, which rules out
                        // surrogates.
                        if ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96)) {
                            i += 3;
                            if (bArr[i4] <= -65) {
                                continue;
                            }
                        }
                    }
                    return false;
                } else {
                    if (i3 < i2 - 2) {
                        int i5 = i + 2;
                        byte b3 = bArr[i3];
                        if (b3 <= -65) {
                            // Rejects leads above 0xF4 and code points outside U+10000-U+10FFFF in
                            // one step. With lead 0xF0 (-16) and second byte 0x90 (-112), the sum
                            // is 0 and passes. With 0xF0 and 0x80, the sum is -16, which shifts to
                            // -1 and fails. With 0xF4 and 0x90, the sum is 0x40000000, which
                            // shifts to 1 and fails.
                            if (((b3 + 112) + (b << 28)) >> 30 == 0) {
                                int i6 = i + 3;
                                if (bArr[i5] <= -65) {
                                    i += 4;
                                    if (bArr[i6] <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            // Only an ASCII byte reaches this line, because every non-ASCII branch has already
            // advanced i or returned.
            i = i3;
        }
        return true;
    }

    /**
     * Writes into bArr from i with at most i2 bytes of room, so i3 is the exclusive end.
     */
    public static int encodeUtf8(String str, byte[] bArr, int i, int i2) {
        char charAt;
        int length = str.length();
        int i3 = i + i2;
        int i4 = 0;
        while (i4 < length && i4 + i < i3 && (charAt = str.charAt(i4)) < 128) {
            bArr[i + i4] = (byte) charAt;
            i4++;
        }
        if (i4 == length) {
            return i + length;
        }
        int i5 = i + i4;
        while (i4 < length) {
            char charAt2 = str.charAt(i4);
            if (charAt2 < 128 && i5 < i3) {
                bArr[i5] = (byte) charAt2;
                i5++;
            } else if (charAt2 < 2048 && i5 <= i3 - 2) {
                // In the two-byte form, 960 supplies the 0xC0 lead bits once cast to byte, so
                // U+00E9 becomes 0xC3 0xA9.
                byte b = (byte) ((charAt2 >>> 6) | 960);
                byte b2 = (byte) ((charAt2 & '?') | 128);
                int i6 = i5 + 1;
                bArr[i5] = b;
                i5 += 2;
                bArr[i6] = b2;
            } else if ((charAt2 < 55296 || 57343 < charAt2) && i5 <= i3 - 3) {
                int i7 = i5 + 1;
                bArr[i5] = (byte) ((charAt2 >>> '\f') | 480);
                int i8 = i7 + 1;
                bArr[i7] = (byte) ((63 & (charAt2 >>> 6)) | 128);
                bArr[i8] = (byte) ((charAt2 & '?') | 128);
                i5 = i8 + 1;
            } else if (i5 <= i3 - 4) {
                int i9 = i4 + 1;
                if (i9 == str.length() || !Character.isSurrogatePair(charAt2, str.charAt(i9))) {
                    // Unpaired surrogate: fall back to the platform encoder
                    byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                    int length2 = bytes.length;
                    if (length2 > i2) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }
                    // The fallback re-encodes the whole string from i and overwrites bytes already
                    // written; String.getBytes substitutes the charset's replacement for the lone
                    // surrogate.
                    System.arraycopy(bytes, 0, bArr, i, length2);
                    return i + length2;
                }
                char charAt3 = str.charAt(i9);
                int codePoint = Character.toCodePoint(charAt2, charAt3);
                bArr[i5] = (byte) ((codePoint >>> 18) | 240);
                bArr[i5 + 1] = (byte) ((63 & (codePoint >>> 12)) | 128);
                int i10 = i5 + 3;
                bArr[i5 + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                i5 += 4;
                bArr[i10] = (byte) ((codePoint & 63) | 128);
                i4 = i9;
            } else {
                // There is no room for this char. A lone surrogate still tries the whole-string
                // fallback, which succeeds if its output fits in i2; anything else throws.
                if (charAt2 >= 55296 && charAt2 <= 57343) {
                    int i11 = i4 + 1;
                    if (i11 == str.length() || !Character.isSurrogatePair(charAt2, str.charAt(i11))) {
                        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                        int length2 = bytes.length;
                        if (length2 > i2) {
                            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                        }
                        System.arraycopy(bytes, 0, bArr, i, length2);
                        return i + length2;
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
            i4++;
        }
        return i5;
    }
}
