// Stand-in for protobuf-lite's UnsafeUtil.MemoryAccessor base: field access through sun.misc.Unsafe.
package unnamed;

import sun.misc.Unsafe;

/**
 * Only seven accessors; protobuf's MemoryAccessor also reads bytes, ints and longs.
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract double getDouble(Object obj, long offset);

    public abstract void putDouble(Object obj, long offset, double value);
}
