package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHashing {
   public static final byte[] EMPTY = new byte[0];

   // Folds the given byte range into the hash with a multiplier of 31.
   public static int combineHash(int hash, byte[] bytes, int offset, int length) {
      for(int index = offset; index < offset + length; ++index) {
         // Bytes are signed, so 0xFF adds -1. Overflow wraps silently.
         hash = hash * 31 + bytes[index];
      }

      return hash;
   }

   static {
      ByteBuffer.wrap(EMPTY);
   }
}
