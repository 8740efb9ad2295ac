/*
 * Reads and writes fields or array slots at raw offsets through sun.misc.Unsafe. Doubles and
 * floats travel as their raw long or int bit patterns, while booleans and bytes go through
 * UnsafeHelper, whose alternateOrder flag picks one of two paths for both writes and reads.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        // Pairs with putDouble, which stores doubleToLongBits of the value.
        return Double.longBitsToDouble(unsafe.getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(unsafe.getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeHelper.alternateOrder) {
            // True is stored as byte 1 and false as byte 0.
            UnsafeHelper.putByteAlternate(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeHelper.putByteDefault(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        byte b2 = b;
        if (UnsafeHelper.alternateOrder) {
            UnsafeHelper.putByteAlternate(obj, j, b2);
        } else {
            UnsafeHelper.putByteDefault(obj, j, b2);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeHelper.alternateOrder ? UnsafeHelper.getBooleanAlternate(obj, j) : UnsafeHelper.getBooleanDefault(obj, j);
    }
}
