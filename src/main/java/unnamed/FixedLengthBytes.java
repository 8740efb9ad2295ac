package unnamed;

import java.util.Arrays;

/**
 * getBytes returns the full array passed in, not the shortened base copy.
 */
public final class FixedLengthBytes extends BytesWrapper {
   public final byte[] bytes;

   public FixedLengthBytes(byte[] bytes) {
      // the base only receives the first 25 bytes; the full array is kept here
      super(Arrays.copyOfRange(bytes, 0, 25));
      this.bytes = bytes;
   }

   @Override
   public final byte[] getBytes() {
      // Returns the same array, so changes by callers are visible here.
      return this.bytes;
   }
}
