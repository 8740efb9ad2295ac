/*
 * Adds absolute seeking to ByteOrderedInput by marking the stream at its start with the largest
 * read limit, so a reset always returns to position 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedInput extends ByteOrderedInput {
   public SeekableByteOrderedInput(InputStream stream) {
      super(stream);
      // Mark and reset are required for rewinding, so streams without them are rejected through
      // Checks.fail.
      if (!stream.markSupported()) {
         Checks.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
         throw null;
      }
      this.inputStream.mark(Integer.MAX_VALUE);
   }

   public SeekableByteOrderedInput(byte[] data) {
      super(data);
      this.inputStream.mark(Integer.MAX_VALUE);
   }

   // Seeking backwards rewinds to the marked start and skips forward from there.
   public final void seek(long offset) throws IOException {
      int currentPosition = this.position;
      if (currentPosition > offset) {
         // The position is cleared together with the reset so that the full offset is then skipped
         // from the start.
         this.position = 0;
         this.inputStream.reset();
      } else {
         // A forward seek skips only the remaining distance, e.g. from position 10 to offset 25 it
         // skips 15.
         offset -= (long)currentPosition;
      }

      this.skipFully((int)offset);
   }
}
