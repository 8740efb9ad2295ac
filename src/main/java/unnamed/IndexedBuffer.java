/*
 * Pairs an int index with a ByteBuffer in final fields; the buffer's contents can still change.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IndexedBuffer {
   public final int index;
   public final ByteBuffer buffer;

   public IndexedBuffer(int index, ByteBuffer buffer) {
      super();
      this.index = index;
      this.buffer = buffer;
   }
}
