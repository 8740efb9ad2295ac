// Stand-in for Media3's DecoderInputBuffer: a sample read from a stream, with its time and flags.
package unnamed;

import java.nio.ByteBuffer;

public class DecoderBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;
}
