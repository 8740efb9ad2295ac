/*
 * Declares the offset-based operations an implementation must supply: moving ByteBuffers and ints
 * in and out at given offsets, a compare-and-swap on an int slot, a cursor with seek and position,
 * bulk copy, and flush and reset.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferOps {
    void writeBuffer(int offset, ByteBuffer buf);
    void readBuffer(int offset, ByteBuffer buf);
    void writeLong(int offset, long lo, long hi);
    void writeInt(int offset, int value);
    void setInt(int offset, int value);
    int compareAndSwap(int offset, int expected, int newValue);
    void flush();
    void reset();
    Object getBuffer();
    Object getArray();
    void skip(int bytes);
    boolean isEmpty();
    Object getData();
    void copy(int offset, int length, int srcOffset, int dstOffset, int destOffset);
    void seek(int offset);
    int position();
    void setPosition(int pos);
    int readInt(int offset, int segment);
}
