// Stand-in for ExifInterface's ByteOrderedDataInputStream: a data stream that counts its position and skips fully.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ByteOrderedInput extends InputStream {
    public final DataInputStream inputStream;
    public int position;

    public ByteOrderedInput(InputStream stream) {
        this.inputStream = new DataInputStream(stream);
        this.position = 0;
    }

    public ByteOrderedInput(byte[] data) {
        this(new ByteArrayInputStream(data));
    }

    @Override
    public int read() throws IOException {
        int value = inputStream.read();
        if (value >= 0) {
            position++;
        }
        return value;
    }

    /** Skips exactly count bytes, or fails at the end of the stream. */
    public void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int step = (int) inputStream.skip(count - skipped);
            if (step <= 0) {
                if (inputStream.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                step = 1;
            }
            skipped += step;
        }
        position += skipped;
    }
}
