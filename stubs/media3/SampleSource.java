// Stand-in for Media3's SampleStream: a track's samples as a period gives them to a renderer.
package unnamed;

import java.io.IOException;

public interface SampleSource {
    /** Read results: nothing read, a format read, a sample buffer read. */
    int RESULT_NOTHING_READ = -3;
    int RESULT_FORMAT_READ = -5;
    int RESULT_BUFFER_READ = -4;

    /** Reads the next format into formatHolder or sample into buffer; returns one of the results. */
    int readData(FormatSlot formatHolder, DecoderBuffer buffer, int readFlags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    /** Skips the samples before positionUs; returns how many were skipped. */
    int skipData(long positionUs);
}
