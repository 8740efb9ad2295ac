// Stand-in for protobuf-lite's UnsafeUtil byte access: a byte is read and written inside its aligned int word, in the machine's byte order.
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

public final class UnsafeHelper {
    /** Big-endian machines take the alternate byte order. */
    public static final boolean alternateOrder = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    /** Whether the machine is little-endian. */
    public static final boolean littleEndian = !alternateOrder;

    private static final Unsafe UNSAFE = loadUnsafe();

    /** Whether byte arrays can be reached through Unsafe (UnsafeUtil's hasUnsafeArrayOperations). */
    public static final boolean AVAILABLE = UNSAFE != null;

    private UnsafeHelper() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putByte(Object obj, long offset, byte value, int shift) {
        long word = offset & ~3L;
        int old = UNSAFE.getInt(obj, word);
        UNSAFE.putInt(obj, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    private static byte getByte(Object obj, long offset, int shift) {
        return (byte) (UNSAFE.getInt(obj, offset & ~3L) >>> shift);
    }

    public static void putByteDefault(Object obj, long offset, byte value) {
        putByte(obj, offset, value, ((int) offset & 3) << 3);
    }

    public static void putByteAlternate(Object obj, long offset, byte value) {
        putByte(obj, offset, value, (~(int) offset & 3) << 3);
    }

    public static boolean getBooleanDefault(Object obj, long offset) {
        return getByte(obj, offset, ((int) offset & 3) << 3) != 0;
    }

    public static boolean getBooleanAlternate(Object obj, long offset) {
        return getByte(obj, offset, (~(int) offset & 3) << 3) != 0;
    }
}
